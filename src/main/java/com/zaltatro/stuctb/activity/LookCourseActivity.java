/*
 * Shows today's courses for the logged-in student in a pull-to-refresh list. initViews labels the
 * date, attaches the adapter and listener, then calls loadCourses, which checks the session and
 * asks CurrentCoursePresenter for the current courses. The presenter answers through the
 * CourseView callbacks showCourses or showError, and both end any running refresh animation. A
 * pull-down refresh waits one second, stores the refresh time, clears the adapter and loads again.
 * CourseAdapter builds each row, reusing row views through CourseViewHolder and rebuilding the
 * per-course test list with fillTests.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Course;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.networks.responses.bean.Test;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CourseView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CurrentCoursePresenter;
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
 * 当前课程查询页面
 *
 */
@ContentView(R.layout.activity_look_course)
public class LookCourseActivity extends
        BaseActivity implements
        com.zaltatro.ctb.uilib.XListView.XListViewListener,
        CourseView {

    /**
     * Panel shown only when showError receives error code 4001; every other result hides it again.
     */
    @ViewInject(R.id.noAuthLayout)
    private RelativeLayout noAuthLayout;

    @ViewInject(R.id.dateStrText)
    private TextView dateStrText;

    @ViewInject(R.id.ctbPageContentView)
    private XListView pageContentView;

    /**
     * Created in initViews; showCourses replaces its rows and onRefresh clears them.
     */
    private CourseAdapter adapter;

    /**
     * Bound to the thread that constructs the activity; onRefresh uses it to delay the reload by
     * one second.
     */
    private Handler handler = new Handler();

    /**
     * Assigned in createPresenter; loadCourses dereferences it, so it must be set before initViews
     * runs.
     */
    private CurrentCoursePresenter presenter;

    /**
     * Keeps a typed reference for loadCourses while also handing the presenter to the base class.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new CurrentCoursePresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // Today's date, in the style that includes the weekday, labels the page.
        String dateS = DateUtil.formatDate(new Date(), DateStyle.YYYY_MM_DD_EE_CN);
        dateStrText.setText(dateS);

        adapter = new CourseAdapter(context);

        pageContentView.setAdapter(adapter);

        // Only pull-to-refresh is enabled, which is why onLoadMore has an empty body.
        pageContentView.setPullLoadEnable(false);
        pageContentView.setPullRefreshEnable(true);
        pageContentView.setXListViewListener(this);

        loadCourses();
    }


    @Override
    protected String getPageTitle() {
        return getString(R.string.look_courses);
    }


    @Event(value = R.id.noAuthBackBtn
            , type = View.OnClickListener.class)
    private void noAuthBackBtnOnClick(View v) {
        finish();
    }

    @Event(value = R.id.lookHisCourseBtn
            , type = View.OnClickListener.class)
    private void lookHisCourseBtnClick(View v) {
        Intent lookHisCourse = new Intent(context, LookHisCourseActivity.class);
        startActivity(lookHisCourse);
    }

    /**
     * Needs a student with a non-empty token. Without one it clears the session, shows the login
     * tip and closes the page, so no request is sent.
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

        presenter.loadCurrentCourse(loggedInStudent.getId(), loggedInStudent.getToken());
    }

    @Override
    public void onRefresh() {
        // The reload runs after a 1000 ms delay. The saved time string, formatted as "MM-dd HH:mm"
        // in the default locale, is read back by showCourses and showError to label the list
        // header.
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

    @Override
    public void showCourses(List<Course> courseList) {
        // Sets the header time and stops the refresh indicator, which showError also does, so the
        // indicator ends on success or failure.
        pageContentView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        pageContentView.stopRefresh();

        noAuthLayout.setVisibility(View.GONE);

        adapter.setData(courseList);

        // A count below 1 means no rows, so the empty-course tip is shown instead of the list.
        if (1 > adapter.getCount()) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_course));
        } else {
            pageLayout.hideTip();
        }
    }


    /**
     * Error code 4001 shows the no-permission panel and hides the tip. Any other code hides that
     * panel and shows msg as the empty-page text.
     */
    @Override
    public void showError(int errCode, String msg) {
        pageContentView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        pageContentView.stopRefresh();

        // 4001: 没有查看权限
        if (4001 == errCode) {
            noAuthLayout.setVisibility(View.VISIBLE);

            pageLayout.hideTip();
            return;
        }

        noAuthLayout.setVisibility(View.GONE);

        pageLayout.showEmptyPage(context, msg);
    }


    /**
     * Row views are recycled, so existing children are removed before one TextView is added per
     * test: 16 sp text, at most two lines, with vertical padding taken from the x5 dimension. A
     * null container leaves the row unchanged.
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
     * Fields are filled by xUtils injection from item_list_class_time, and the holder is stored as
     * the row view's tag.
     */
    public final class CourseViewHolder {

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


    class CourseAdapter extends BaseListAdapter {
        public CourseAdapter(Context context) {
            super(context);
        }

        /**
         * A row layout is inflated only when no recycled view is passed in; otherwise the holder
         * is read back from the view's tag.
         */
        @Override
        public View getView(int pos, View v, ViewGroup viewgroup) {
            CourseViewHolder holder;
            if (null == v) {
                v = inflater.inflate(R.layout.item_list_class_time, null);
                holder = new CourseViewHolder();
                x.view().inject(holder, v);
                v.setTag(holder);
            } else {
                holder = (CourseViewHolder) v.getTag();
            }

            Course course = (Course) getItemAt(pos);

            // The date header and flag icon are used by the history list; this list always hides
            // them.
            holder.courseDate.setVisibility(View.GONE);
            holder.flag.setVisibility(View.GONE);

            // The time is shown as a range, for example "08:00 - 09:40" when those are the
            // course's start and end values.
            holder.time.setText(course.getStratTime() + " - " + course.getEndTime());
            holder.classroom.setText(course.getClassroomName());
            fillTests(course, holder.testContainer);

            // The subject name comes from the local subject cache by id. When the id is not
            // cached, the text view is cleared.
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
}
