/*
 * Lists schools for sign-up and returns the tapped one to the calling screen. The area id, school
 * segmentation and school type come from the launching intent, with defaults when they are absent.
 * They go to the presenter, which calls back into showSchools or onError. A tap on a row puts the
 * chosen SchoolInfo into the result and closes the screen. Back returns RESULT_CANCELED.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Area;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.ChooseSchoolView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.SchoolPresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_choose_school)
public class ChooseSchoolActivity extends BaseActivity implements ChooseSchoolView {

    @ViewInject(R.id.schoolListView)
    private ListView schoolListView;
    @ViewInject(R.id.tipText)
    private TextView tipText;

    /**
     * Kept as a field so initData can start the load; it is set in createPresenter, which must run
     * before initData.
     */
    private SchoolPresenter presenter;
    private SchoolAdapter schoolAdapter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new SchoolPresenter(this);
        return presenter;
    }

    /**
     * The adapter is attached before loading so that showSchools always has a target when the
     * presenter answers.
     */
    @Override
    protected void initData() {
        schoolAdapter = new SchoolAdapter(getContext());
        schoolListView.setAdapter(schoolAdapter);

        Intent intent = getIntent();
        // These defaults are used as they stand when there is no intent: area 2, segmentation 2,
        // empty type.
        String schoolType = "";
        int areaId = 2;
        int segmentation = 2;
        if (intent != null) {
            String customTitle = intent.getStringExtra("materialsPageTitle");
            // A caller-supplied title wins over the stock choose-school title.
            if (!TextUtils.isEmpty(customTitle)) {
                pageLayout.setTitleText(customTitle);
            } else {
                pageLayout.setTitleText(getString(R.string.sign_up_choose_school));
            }

            // A parcelled Area is preferred over a raw "areaId" int. Both missing gives area 2.
            Area area = intent.getParcelableExtra("areaInfo");
            if (area != null) {
                areaId = area.getId();
            } else {
                areaId = intent.getIntExtra("areaId", 2);
            }
            segmentation = intent.getIntExtra("schoolSegmentation", 2);
            // May be null if the extra is absent. That value is passed on to loadSchools as it is.
            schoolType = intent.getStringExtra("schoolType");

            // The tip line is shown only when a school type filter was given.
            if (TextUtils.isEmpty(schoolType)) {
                tipText.setVisibility(View.GONE);
            } else {
                tipText.setVisibility(View.VISIBLE);
            }
        }
        presenter.loadSchools(areaId, segmentation, schoolType);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.sign_up_choose_school);
    }

    public final class SchoolViewHolder {
        @ViewInject(R.id.schoolOrClassNameText)
        public TextView  schoolOrClassNameText;
    }

    class SchoolAdapter extends BaseListAdapter{

        public SchoolAdapter(Context context) {
            super(context);
        }

        /**
         * Standard holder reuse: a new row is inflated and injected once, then its holder rides on
         * the view tag for recycled rows.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            SchoolViewHolder viewHolder = null;

            if(view == null){
                // Inflated without a parent, so the row takes no layout params from the list.
                view = inflater.inflate(R.layout.item_list_choose_school,null);
                viewHolder = new SchoolViewHolder();
                x.view().inject(viewHolder,view);
                view.setTag(viewHolder);
            }else{
                viewHolder = (SchoolViewHolder) view.getTag();
            }
            // The cast assumes every item handed to setData is a SchoolInfo.
            SchoolInfo schoolInfo = (SchoolInfo) getItemAt(position);
            viewHolder.schoolOrClassNameText.setText(schoolInfo.getSsname());
            return view;
        }
    }

    @Event(value = R.id.schoolListView, type = AdapterView.OnItemClickListener.class)
    private void chooseListViewItemClick(AdapterView<?> parent, View view, int position, long id){
        Intent intent = new Intent();

        Object itemObject = schoolAdapter.getItemAt(position);

        if (null == itemObject || !(itemObject instanceof SchoolInfo)) {
            return;
        }

        intent.putExtra("schoolInfo", (SchoolInfo)itemObject);
        setResult(RESULT_OK, intent);
        onActivityResult(1, RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSchools(List<SchoolInfo> schools) {
        // The count is checked after setData, so an empty result shows the empty page and a
        // non-empty one clears any earlier tip.
        schoolAdapter.setData(schools);
        if (schoolAdapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_choose_school));
        } else {
            pageLayout.hideTip();
        }
    }

    @Override
    public void onError(int errno, String error) {
        if (!TextUtils.isEmpty(error)) {
            UiUtils.showToast(error);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }
}
