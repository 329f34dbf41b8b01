/*
 * Lets the student pick a subject and a date range, then opens CTMrytListActivity with subjectId,
 * startTime and endTime. initData fills the two date buttons with a default range and builds one
 * tab per cached subject. The tab listener and the DateSetListener instances write subjectId,
 * startDate and endDate. queryBtnClick validates those values and forwards them.
 */
package com.zaltatro.stuctb.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.MrytCTBView;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.SettingsPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_mryt_ctb_list)
public class MrytCTBActivity extends BaseFragmentActivity implements MrytCTBView {

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;

    @ViewInject(R.id.fromTimeBtn)
    private Button fromTimeButton;
    @ViewInject(R.id.toTimeBtn)
    private Button toTimeButton;

    /**
     * Defaults to 0 and stays 0 when SubjectCache has no subjects.
     */
    private int subjectId;
    /**
     * Both dates hold the text shown on their buttons and are passed unchanged to the list page.
     */
    private String startDate;
    private String endDate;

    private SettingsPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new SettingsPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Date now = new Date();

        // Going back 29 days gives a default range of 30 calendar days, counting today.
        Date agoDate = DateUtil.addDays(now, - (29));
        startDate = DateUtil.formatDate(agoDate, DateStyle.YYYY_MM_DD);
        fromTimeButton.setText(startDate);

        Date todayDate = DateUtil.addDays(now, 0);
        endDate = DateUtil.formatDate(todayDate, DateStyle.YYYY_MM_DD);
        toTimeButton.setText(endDate);

        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        // With no cached subjects, no tabs or listener are added and subjectId stays 0.
        if (subjects == null) {
            return;
        }
        int size = 0;
        if (subjects != null && (size = subjects.size()) > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setText(subjects.get(i).getSubjectName());
            // The first tab is added already selected, and the listener is attached only
            // afterwards. That is why subjectId is set directly from the first subject above.
            if (i == 0) {
                tabLayout.addTab(tabItem, true);
            } else {
                tabLayout.addTab(tabItem);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs were added in list order, so the tab position indexes the same subjects
                // list.
                Subject subject = subjects.get(tab.getPosition());
                if (subject != null) {
                    subjectId = subject.getSubjectId();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Event(value = {R.id.fromTimeBtn}, type = View.OnClickListener.class)
    private void fromTimeBtnClick(View view) {
        // The picker opens at one month before today, not at the current startDate. A chosen date
        // takes effect only through DateSetListener.
        Date agoDate = DateUtil.addMonths(new Date(), -1);
        int year = DateUtil.getYear(agoDate);
        int month = DateUtil.getMonth(agoDate);
        int day = DateUtil.getDayOfMonth(agoDate);

        DatePickerDialog dialog = new DatePickerDialog(context,
            new DateSetListener(DateSetListener.FROM_BUTTON), year, month, day);
        dialog.show();

        MobclickAgent.onEvent(context, "mryt_ctb_from_time");
    }

    @Event(value = {R.id.toTimeBtn}, type = View.OnClickListener.class)
    private void toTimeBtnClick(View view) {
        // The end picker always opens at today.
        Date now = new Date();
        int year = DateUtil.getYear(now);
        int month = DateUtil.getMonth(now);
        int day = DateUtil.getDayOfMonth(now);

        DatePickerDialog dialog = new DatePickerDialog(context,
            new DateSetListener(DateSetListener.TO_BUTTON), year, month, day);
        dialog.show();

        MobclickAgent.onEvent(context, "mryt_ctb_end_time");
    }

    @Event(value = {R.id.queryBtn}, type = View.OnClickListener.class)
    private void queryBtnClick(View view) {
        // Without a logged-in student, the query does nothing and shows no tip.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            return;
        }

        // A positive compareDates result for the end date against today stops with the
        // end-after-today tip. A positive result for start against end stops with the start-bigger
        // tip.
        int endTimeTemp = DateUtil.compareDates(endDate,
            DateUtil.formatAsDate(new Date()));
        if ( endTimeTemp > 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_end_date_after_today);
            return;
        }

        if (DateUtil.compareDates(startDate, endDate) > 0) {
            UiUtils.showToastRes(R.string.tip_mryt_query_bigger_start_date);
            return;
        }

        Intent intent = new Intent(context, CTMrytListActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("startTime", startDate);
        intent.putExtra("endTime", endDate);
        startActivity(intent);

        MobclickAgent.onEvent(context, "mryt_ctb_query");
    }

    /**
     * Each listener is bound to one button by which. FROM_BUTTON updates the start button and
     * startDate, TO_BUTTON updates the end button and endDate, and any other value changes
     * nothing.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {

        public static final int FROM_BUTTON = 0;
        public static final int TO_BUTTON = 1;

        private int which = 0;

        public DateSetListener (int which) {
            this.which = which;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, hence month + 1. For example, picked month 2 is
            // written as 3 into the resource's format.
            String dateStr = String.format(getString(R.string.statistics_date_param_temp),
                year, month + 1, dayOfMonth);
            if (which == FROM_BUTTON) {
                fromTimeButton.setText(dateStr);
                startDate = dateStr;
            } else if (which == TO_BUTTON) {
                toTimeButton.setText(dateStr);
                endDate = dateStr;
            }
        }
    }

}
