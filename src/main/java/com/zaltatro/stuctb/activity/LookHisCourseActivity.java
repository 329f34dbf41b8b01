/*
 * Lets the student query past courses between two chosen dates. By default the range runs from one
 * month ago, as computed by DateUtil.addMonths, up to today. Each end is kept twice: a display
 * string on its button, and a request string in fromDate or toDate. DateSetListener updates both
 * strings when a picker dialog closes. The search button and pull-to-refresh clear the adapter and
 * call loadCourses, which checks the session and the date order before asking
 * HistoryCoursePresenter; results come back through showHisCourses, which appends rows, or
 * showError.
 */
package com.zaltatro.stuctb.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Course;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.networks.responses.bean.Test;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.HisCourseView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HistoryCoursePresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 历史课程查询页面
 *
 */
@ContentView(R.layout.activity_look_his_course)
public class LookHisCourseActivity extends
        BaseActivity implements
        com.zaltatro.ctb.uilib.XListView.XListViewListener,
        HisCourseView {

    /**
     * Shows the start date in display style; clicking it opens a date picker.
     */
    @ViewInject(R.id.fromTimeBtn)
    private Button fromTimeBtn;

    @ViewInject(R.id.toTimeBtn)
    private Button toTimeBtn;

    @ViewInject(R.id.ctbPageContentView)
    private XListView pageContentView;

    /**
     * showHisCourses appends to it, so each new query must clear it first.
     */
    private HisCourseAdapter adapter;

    private Handler handler = new Handler();

    /**
     * Request-format start and end dates, in YYYY_MM_DD style. initViews sets them,
     * DateSetListener replaces them, and loadCourses compares them before sending.
     */
    private String fromDate;
    private String toDate;

    /**
     * Assigned in createPresenter and used by loadCourses.
     */
    private HistoryCoursePresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new HistoryCoursePresenter(this);
        return presenter;
    }

    /**
     * The button text and the request value are formatted from the same Date object, so the label
     * and the query always agree at startup.
     */
    @Override
    protected void initViews() {
        Date currDate = new Date();
        Date oneMonthAgo = DateUtil.addMonths(currDate, -1);
        String fromDateText = DateUtil.formatDate(oneMonthAgo, DateStyle.YYYY_MM_DD_CN);
        fromTimeBtn.setText(fromDateText);
        fromDate = DateUtil.formatDate(oneMonthAgo, DateStyle.YYYY_MM_DD);

        String toDateText = DateUtil.formatDate(currDate, DateStyle.YYYY_MM_DD_CN);
        toTimeBtn.setText(toDateText);
        toDate = DateUtil.formatDate(currDate, DateStyle.YYYY_MM_DD);

        adapter = new HisCourseAdapter(context);

        pageContentView.setAdapter(adapter);

        // Only pull-down refresh is enabled; paging is off, so onLoadMore does nothing.
        pageContentView.setPullLoadEnable(false);
        pageContentView.setPullRefreshEnable(true);
        pageContentView.setXListViewListener(this);

        loadCourses();
    }


    @Override
    protected String getPageTitle() {
        return getString(R.string.look_his_courses);
    }

    /**
     * The picker always opens at one month before now, not at the currently chosen start date.
     * Choosing a date does not start a query; the search button does.
     */
    @Event(value = R.id.fromTimeBtn
            , type = View.OnClickListener.class)
    private void fromTimeBtnClick(View v) {
        Date currDate = new Date();
        Date oneMonthAgo = DateUtil.addMonths(currDate, -1);

        int year = DateUtil.getYear(oneMonthAgo);
        int month = DateUtil.getMonth(oneMonthAgo);
        int day = DateUtil.getDayOfMonth(oneMonthAgo);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context, new DateSetListener(DateSetListener.PICK_FROM), year, month, day);
        datePickerDialog.show();

        // Records an analytics event for opening the start-date picker.
        MobclickAgent.onEvent(context, "look_his_course_from_time");
    }

    /**
     * The picker always opens at today's date, and the choice is applied through DateSetListener
     * with PICK_TO.
     */
    @Event(value = R.id.toTimeBtn
            , type = View.OnClickListener.class)
    private void toTimeBtnClick(View v) {
        Date currDate = new Date();

        int year = DateUtil.getYear(currDate);
        int month = DateUtil.getMonth(currDate);
        int day = DateUtil.getDayOfMonth(currDate);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context, new DateSetListener(DateSetListener.PICK_TO), year, month, day);
        datePickerDialog.show();

        MobclickAgent.onEvent(context, "look_his_course_end_time");
    }

    /**
     * Without a logged-in student this click does nothing, while loadCourses would clear the
     * session and close the page. The adapter is cleared first because showHisCourses appends, so
     * the new range's rows would otherwise follow the old ones.
     */
    @Event(value = R.id.searchBtn
            , type = View.OnClickListener.class)
    private void searchBtnClick(View v) {
        Student loggedInStudent = StudentSession
                .getInstance()
                .getStudent();
        if (null == loggedInStudent || TextUtils.isEmpty(loggedInStudent.getToken())) {
            return;
        }

        adapter.clearData();
        loadCourses();

        MobclickAgent.onEvent(context, "look_his_course_query");
    }

    /**
     * This method first requires a student with a non-empty token, and otherwise logs out, shows
     * the login tip and finishes the page. It also rejects a range whose start is after its end.
     * Only then does it send the student id, both request dates and the token.
     */
    private void loadCourses() {
        Student loggedInStudent = StudentSession
                .getInstance()
                .getStudent();
        if (null == loggedInStudent || TextUtils.isEmpty(loggedInStudent.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // A positive result means fromDate is later than toDate. The error is shown through
        // showError with code -1, which here only displays the message.
        if (DateUtil.compareDates(fromDate, toDate) > 0) {
            showError(-1, getString(R.string.tip_mryt_query_bigger_start_date));
            return;
        }

        presenter.loadHistoryCourse(loggedInStudent.getId(), fromDate, toDate, loggedInStudent.getToken());
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms, saves the refresh time as "MM-dd HH:mm", clears the rows and reruns the
        // query with the current date range.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveRefreshTime(context, dateFormat.format(new Date()));
                adapter.clearData();
                loadCourses();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Updates the header time and stops the refresh indicator, then appends courseList. The
     * empty-course tip appears when the adapter still holds no rows.
     */
    @Override
    public void showHisCourses(List<Course> courseList) {
        pageContentView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        pageContentView.stopRefresh();

        adapter.addData(courseList);

        if (1 > adapter.getCount()) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_course));
        } else {
            pageLayout.hideTip();
        }
    }

    /**
     * Every error, including the reversed-date check, stops the refresh and shows msg as the
     * empty-page text; no error code gets special handling here.
     */
    @Override
    public void showError(int errCode, String msg) {
        pageContentView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        pageContentView.stopRefresh();

        pageLayout.showEmptyPage(context, msg);
    }

    /**
     * Called for every row bind. It removes the recycled container's children and adds one 16 sp
     * TextView of up to two lines per test name; a null container is skipped.
     */
    private void fillTests(Course course, LinearLayout parent) {
        if (null == parent) {
            return;
        }

        parent.removeAllViews();

        int paddingV = getResources().getDimensionPixelOffset(R.dimen.x5);

        TextView t;
        for (Test test : course.getTests()) {
            t = new TextView(context);
            t.setTextColor(getResources().getColor(R.color.common_dark_gray_alpha50));
            t.setTextSize(16);
            t.setPadding(0, paddingV, 0, paddingV);
            t.setMaxLines(2);

            t.setText(test.getTestName());

            parent.addView(t);
        }
    }

    /**
     * Same fields as the current-course holder, injected from item_list_class_time and kept as the
     * row view's tag.
     */
    public final class HisCourseViewHolder {

        @ViewInject(R.id.courseDateText)
        public TextView courseDate;

        @ViewInject(R.id.timeText)
        public TextView time;

        @ViewInject(R.id.classRoomText)
        public TextView classroom;

        @ViewInject(R.id.testContainer)
        public LinearLayout testContainer;

        @ViewInject(R.id.subjectNameText)
        public TextView subjectName;

        @ViewInject(R.id.teacherNameText)
        public TextView teacherName;

        @ViewInject(R.id.courseFlag)
        public ImageView flag;
    }


    class HisCourseAdapter extends BaseListAdapter {
        public HisCourseAdapter(Context context) {
            super(context);
        }

        /**
         * Inflates a row only when none is recycled; otherwise the holder is reused from the
         * view's tag.
         */
        @Override
        public View getView(int pos, View v, ViewGroup viewgroup) {
            HisCourseViewHolder holder;
            if (null == v) {
                v = inflater.inflate(R.layout.item_list_class_time, null);
                holder = new HisCourseViewHolder();
                x.view().inject(holder, v);
                v.setTag(holder);
            } else {
                holder = (HisCourseViewHolder) v.getTag();
            }

            Course course = (Course) getItemAt(pos);

            // The date header is shown only on courses marked for it, so that consecutive courses
            // can share one date label.
            if (course.isShowDateInHisList()) {
                holder.courseDate.setText(course.getCourseDate());
                holder.courseDate.setVisibility(View.VISIBLE);
            } else {
                holder.courseDate.setVisibility(View.GONE);
            }

            // The flag icon is visible only when getFlag() returns 0; any other value hides it.
            if (0 == course.getFlag()) {
                holder.flag.setVisibility(View.VISIBLE);
            } else {
                holder.flag.setVisibility(View.GONE);
            }

            holder.time.setText(course.getStratTime() + " - " + course.getEndTime());
            holder.classroom.setText(course.getClassroomName());
            fillTests(course, holder.testContainer);

            // When the subject id is not in the local cache, the name view is cleared.
            Subject cachedSub = SubjectCache.getInstance()
                    .findSubjectById(course.getSubjectId());
            if (null != cachedSub) {
                holder.subjectName.setText(cachedSub.getSubjectName());
            } else {
                holder.subjectName.setText("");
            }

            holder.teacherName.setText(course.getTeacherName());

            return v;
        }


    }


    /**
     * One instance is made per dialog. pickType chooses whether the start or the end pair of
     * button text and request string is updated.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        public static final int PICK_FROM = 0;
        public static final int PICK_TO = 1;

        private int pickType;

        public DateSetListener(int type) {
            pickType = type;
        }

        /**
         * DatePicker months are zero-based, so 1 is added before formatting; month 0 becomes 1.
         * One template formats the button text and another formats the request value from the same
         * numbers.
         */
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String tempDateStr = getString(R.string.statistics_date_temp);
            String dateStrBtn = String.format(tempDateStr, year, month + 1, day);

            tempDateStr = getString(R.string.statistics_date_param_temp);
            String dateStrParam = String.format(tempDateStr, year, month + 1, day);

            if (pickType == PICK_FROM) {
                fromTimeBtn.setText(dateStrBtn);
                fromDate = dateStrParam;
            } else if (pickType == PICK_TO) {
                toTimeBtn.setText(dateStrBtn);
                toDate = dateStrParam;
            }
        }
    }

}
