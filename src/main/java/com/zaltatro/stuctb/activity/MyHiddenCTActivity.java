/*
 * Shows the list that HideListPresenter loads for the logged-in student, paged 20 rows at a time,
 * with one tab per subject from SubjectCache. Tab changes, resume and pull-to-refresh set page
 * back to 1, clear the adapter and call loadJobs, while pull-up adds one to page. loadJobs sends
 * student id, subjectId, page and PAGE_SIZE to the presenter, which answers through
 * onGetHideListSuccess or onGetHideListFail. Those callbacks fill the adapter, decide whether
 * pull-up loading stays on and end the pull animations. Tapping a row opens HiddenCTListActivity
 * with that row's number, name and the current subjectId.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragmentActivity;
import com.zaltatro.stuctb.activity.view.HideListView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HideListPresenter;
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

@ContentView(R.layout.activity_my_hidden_ct)
public class MyHiddenCTActivity extends BaseFragmentActivity implements XListView.XListViewListener, HideListView {
    /**
     * Rows asked for per request; onGetHideListSuccess also compares each reply's size with it to
     * tell whether another page may exist.
     */
    private static final int PAGE_SIZE = 20;

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;
    @ViewInject(R.id.ctbPageContentView)
    private XListView listView; //题单列表
    private JobAdapter adapter;

    private int page = 1; //页码
    /**
     * Delays the pull-to-refresh and load-more work by one second; created in initViews, so both
     * pull callbacks need initViews to have run first.
     */
    private Handler handler;
    /**
     * The same object createPresenter returns, kept with its own type so loadJobs can call
     * loadHideList on it.
     */
    private HideListPresenter presenter;
    /**
     * Subject of the selected tab, sent with every request and passed on to the detail screen; it
     * stays 0 when the cache has no subjects.
     */
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new HideListPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        adapter = new JobAdapter(context);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        handler = new Handler();
        // With no cached subjects the method returns here, so no tabs or tab listener are set up
        // and loads use subjectId 0.
        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        if (subjects == null) {
            return;
        }
        if (subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }
        //初始化科目tab
        for (int i = 0, size = subjects.size(); i < size; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(subjects.get(i).getSubjectName());
            // The first tab is selected while being added, before the listener below exists, so
            // this selection starts no load; the first load comes from onResume.
            if (i == 0) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中时，触发数据刷新
                Subject subject = subjects.get(tab.getPosition());
                if (subject != null) {
                    subjectId = subject.getSubjectId();
                    adapter.clearData();
                    page = 1;
                    loadJobs();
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from the detail screen shows a fresh
        // list.
        page = 1;
        adapter.clearData();
        loadJobs();
    }

    /**
     * 加载隐藏题单列表
     */
    private void loadJobs() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // The reply arrives later through onGetHideListSuccess or onGetHideListFail; page is read
        // now, so callers set it before calling.
        presenter.loadHideList(student.getId(), subjectId, page, PAGE_SIZE, student.getToken());
    }

    @Event(value = R.id.ctbPageContentView, type = AdapterView.OnItemClickListener.class)
    private void ctbJobListItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = adapter.getItemAt(position - 1); //XListView设置有header，所以index比实际列表的大1
        if (object == null) {
            return;
        }
        if (object instanceof CTBWorkJob) {
            CTBWorkJob job = (CTBWorkJob) object;
            // The detail screen gets ctbNum, testName and subjectId as extras under those exact
            // keys.
            Intent intent = new Intent(context, HiddenCTListActivity.class);
            intent.putExtra("ctbNum", job.getCtbNum());
            intent.putExtra("testName", job.getTestName());
            intent.putExtra("subjectId", subjectId);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                // Stores the time as month-day hour:minute text, which the success and fail
                // callbacks read back as the list's last-refresh label.
                PullToRefreshUtils.saveRefreshTime(getApplicationContext(), format.format(new Date()));
                page = 1;
                adapter.clearData();
                loadJobs();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If this page fails, onGetHideListFail steps page back by one.
                page++;
                loadJobs();
            }
        }, 1000);
    }

    @Override
    public void onGetHideListSuccess(int result, List<CTBWorkJob> jobs) {
        // For example, a reply of 20 rows keeps pull-up loading on, 13 rows turns it off because a
        // short page is taken as the last one, and 0 rows turns it off too.
        if (jobs.size() == 0) {
            listView.setPullLoadEnable(false);
            if (page < 1) page = 1;
        } else if (jobs.size() < PAGE_SIZE) {
            listView.setPullLoadEnable(false);
        } else if (jobs.size() >= PAGE_SIZE) {
            listView.setPullLoadEnable(true);
        }
        adapter.setData(jobs);
        // The empty tip depends on the adapter's count, not on the size of this reply.
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_hide_ct));
        } else {
            pageLayout.hideTip();
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(getApplicationContext()));
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onGetHideListFail(int result, String errMsg) {
        // On failure the rows stay as they were, the page number steps back so the same page is
        // asked for again, and the pull states end. The toast falls back
        // to a generic message when the server text is empty.
        if (page > 1) page--;
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(getApplicationContext()));
        listView.stopRefresh();
        listView.stopLoadMore();
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_get_hide_ct_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

    class JobAdapter extends BaseListAdapter {
        public JobAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JobViewHolder holder;
            // A new row is inflated only when there is none to reuse; xUtils fills the holder's
            // fields from their ViewInject ids, and the holder rides on the view's tag for later
            // reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_ctb, null);
                holder = new JobViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (JobViewHolder) convertView.getTag();
            }
            CTBWorkJob job = (CTBWorkJob) getItemAt(position);
            holder.nameText.setText(job.getTestName());
            String updateTime = job.getTestTime();
            if (!TextUtils.isEmpty(updateTime)) {
                holder.timeText.setText(DateUtil.formatAsDate(updateTime));
            } else {
                // Clears the time so a reused row does not keep the previous row's time.
                holder.timeText.setText("");
            }
            return convertView;
        }
    }

    public final class JobViewHolder {
        @ViewInject(R.id.ctbNameText)
        public TextView nameText;
        @ViewInject(R.id.ctbTimeText)
        public TextView timeText;
    }
}
