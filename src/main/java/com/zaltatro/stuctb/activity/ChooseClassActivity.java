/*
 * Class picker launched for a result: reads schoolId and grade from the intent, loads that
 * school's classes for the grade through ClassPresenter, and returns the tapped class's id and
 * name. The grade is also kept to prefix each row label. Backing out returns RESULT_CANCELED with
 * no data.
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

import com.zaltatro.ctb.networks.responses.bean.SchoolClass;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.ChooseClassView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ClassPresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择班级
 */
@ContentView(R.layout.activity_choose_class)
public class ChooseClassActivity extends BaseActivity implements ChooseClassView {

    /**
     * The ListView is injected from the ctbPageContentContainer id, which is also the target of
     * the item-click handler below.
     */
    @ViewInject(R.id.ctbPageContentContainer)
    private ListView classListView;

    private ClassAdapter adapter;

    /**
     * Grade from the intent, -1 if absent; it is used both in the query and in every row's label.
     */
    private int grade;

    private ClassPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new ClassPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Without an intent the screen exits through onBackPressed, so the caller still receives
        // RESULT_CANCELED.
        Intent intent = getIntent();
        if (intent == null) {
            onBackPressed();
            return;
        }

        // Missing extras become -1 and are still sent to the presenter.
        int schoolId = intent.getIntExtra("schoolId", -1);
        grade = intent.getIntExtra("grade", -1);

        adapter = new ClassAdapter(getContext());
        classListView.setAdapter(adapter);

        presenter.loadClassesBySchool(schoolId, grade);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.sign_up_choose_class);
    }

    @Event(value = R.id.ctbPageContentContainer, type = AdapterView.OnItemClickListener.class)
    private void classListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Object item = adapter.getItemAt(position);
        // Taps on missing or non-SchoolClass items are ignored.
        if (item == null || !(item instanceof SchoolClass)) return;

        SchoolClass sc = (SchoolClass) item;
        // The result carries classId and className; the same intent is also handed to this
        // activity's own onActivityResult with request code 18 before finishing.
        intent.putExtra("classId", sc.getId());
        intent.putExtra("className", sc.getName());
        setResult(RESULT_OK, intent);
        onActivityResult(18, RESULT_OK, intent);
        finish();
    }

    @Override
    public void showClasses(List<SchoolClass> list) {
        adapter.setData(list);
    }

    @Override
    public void onError(int code, String msg) {
        // Empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    class ClassAdapter extends BaseListAdapter {

        public ClassAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ClassViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_choose_school, null);
                holder = new ClassViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ClassViewHolder) convertView.getTag();
            }

            SchoolClass sc = (SchoolClass) getItemAt(position);
            // The label is the grade, then the sign_up_grade_str resource, then the class name;
            // e.g. grade 3 and class name X gives "3", that string and "X" joined.
            holder.nameText.setText(grade + getString(R.string.sign_up_grade_str)
                    + sc.getName());
            return convertView;
        }
    }

    public final class ClassViewHolder {
        @ViewInject(R.id.schoolOrClassNameText)
        public TextView nameText;
    }
}
