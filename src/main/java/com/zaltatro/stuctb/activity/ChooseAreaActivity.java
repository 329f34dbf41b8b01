/*
 * Area picker launched for a result: loads the areas through AreaPresenter into a list and returns
 * the tapped Area to the caller. The list and its rows reuse the school-choice layouts. Backing
 * out returns RESULT_CANCELED with no data.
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
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.ChooseAreaView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.AreaPresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择地区
 */
@ContentView(R.layout.activity_choose_school)
public class ChooseAreaActivity extends BaseActivity implements ChooseAreaView {

    @ViewInject(R.id.schoolListView)
    private ListView areaListView;

    private AreaAdapter adapter;

    private AreaPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new AreaPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // The adapter is attached before loadAreas, so showAreas has somewhere to put the result.
        // The title is set here as well as through getPageTitle.
        adapter = new AreaAdapter(getContext());
        areaListView.setAdapter(adapter);

        pageLayout.setTitleText(R.string.sign_up_choose_area);
        presenter.loadAreas();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.sign_up_choose_area);
    }

    @Event(value = R.id.schoolListView, type = AdapterView.OnItemClickListener.class)
    private void chooseListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Object item = adapter.getItemAt(position);
        // Taps on rows whose item is missing or is not an Area are ignored.
        if (item == null || !(item instanceof Area)) return;

        // The Area object itself goes into the extra, so it must be a type Intent can carry.
        // Besides setting the result, the same intent is passed to this activity's own
        // onActivityResult with request code 1 before finishing.
        intent.putExtra("areaInfo", (Area) item);
        setResult(RESULT_OK, intent);
        onActivityResult(1, RESULT_OK, intent);
        finish();
    }

    @Override
    public void showAreas(List<Area> list) {
        adapter.addData(list);
    }

    /**
     * Empty messages are dropped without a toast.
     */
    @Override
    public void onError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // An explicit cancel with null data, so the caller can tell backing out from a pick.
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    /**
     * Each row shows only the area name in the shared school/class row layout, with the holder
     * kept in the view tag for reuse.
     */
    class AreaAdapter extends BaseListAdapter {

        public AreaAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AreaViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_choose_school, null);
                holder = new AreaViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (AreaViewHolder) convertView.getTag();
            }

            Area area = (Area) getItemAt(position);
            holder.nameText.setText(area.getAname());
            return convertView;
        }
    }

    public final class AreaViewHolder {
        @ViewInject(R.id.schoolOrClassNameText)
        public TextView nameText;
    }
}
