/*
 * Lists the student's past homework for one subject at a time, twenty per page, with
 * pull-to-refresh, pull-up paging and a subject tab bar. The fields page and subjectId are shared
 * state: a tab switch, a refresh and onResume reset page to 1 and clear the adapter, load-more
 * increments page, and loadHistoryList sends both values to HomeWorkListPresenter. Replies arrive
 * in showHomeWorkList, which appends rows and turns paging off once a page comes back short, or in
 * onRequestFailed. Tapping a row opens the answer analysis for that homework.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.XListView.XListViewListener;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.AnswerAnalysisActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.HistoryWorkJobView;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HomeWorkListPresenter;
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
 * 历史作业列表
 */
@ContentView(R.layout.fragment_his_work_job_list)
public class HistoryWorkJobListFragment extends BaseFragment implements XListViewListener, HistoryWorkJobView {

    /**
     * Sent with each query and compared with the reply size: fewer rows than this means there are
     * no further pages.
     */
    public static final int PAGE_SIZE = 20;

    @ViewInject(R.id.tabs)
    private TabLayout tabLayout;

    @ViewInject(R.id.ctbPageContentView)
    private XListView listView;

    @ViewInject(R.id.rightRateText)
    private TextView rightRateText;

    private HistoryWorkJobAdapter adapter;
    private HomeWorkListPresenter presenter;

    /**
     * Delays refresh and load-more by one second before the query is sent.
     */
    private Handler handler = new Handler();

    /**
     * One-based number of the last requested page.
     */
    private int page = 1;
    /**
     * Stays at the int default of 0 until initViews takes the first cached subject, and stays 0 if
     * the cache has none.
     */
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new HomeWorkListPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        adapter = new HistoryWorkJobAdapter(context);
        listView.setAdapter(adapter);

        final List<Subject> subjects = SubjectCache.getInstance().getSubjects();
        // With no cached subjects, no tabs or tab listener are set up and queries go out with
        // subjectId 0.
        if (subjects == null) {
            return;
        }
        if (subjects.size() > 0) {
            subjectId = subjects.get(0).getSubjectId();
        }
        for (int i = 0, size = subjects.size(); i < size; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(subjects.get(i).getSubjectName());
            // The listener is attached only after the loop, so selecting the first tab here starts
            // no load; onResume does the first load.
            if (i == 0) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs were added in list order, so the tab position indexes the subjects list
                // directly.
                Subject subject = subjects.get(tab.getPosition());
                if (subject != null) {
                    subjectId = subject.getSubjectId();
                    // A new subject restarts from page 1 on an emptied adapter.
                    page = 1;
                    adapter.clearData();
                    loadHistoryList();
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
    protected String getPageTitle() {
        return getString(R.string.work_history);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 保存刷新时间
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "MM-dd HH:mm", Locale.getDefault());
                String time = dateFormat.format(new Date());
                PullToRefreshUtils.saveRefreshTime(context, time);
                adapter.clearData();
                page = 1;
                loadHistoryList();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is advanced before the query; an empty reply or a failure steps it
                // back.
                page++;
                loadHistoryList();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards loaded pages and starts again from page 1.
        adapter.clearData();
        page = 1;
        loadHistoryList();
    }

    private void loadHistoryList() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        presenter.queryHomeWorkList(student.getId(), subjectId, page, PAGE_SIZE, student.getToken());
        // Shown after the query is sent and hidden by showHomeWorkList or onRequestFailed.
        pageLayout.showLoading(context, "");
    }

    @Event(type = AdapterView.OnItemClickListener.class, value = R.id.ctbPageContentView)
    private void noteListItemClick(AdapterView<?> parent,
                                   View view, int position, long id) {
        if (adapter == null) {
            return;
        }
        Intent intent = new Intent(context, AnswerAnalysisActivity.class);
        // One is subtracted from the list position to get the adapter index, so the list's first
        // row is not taken as an item; the type check skips anything that is not a job.
        Object obj = adapter.getItemAt(position - 1);
        if (obj instanceof CTBWorkJob) {
            CTBWorkJob job = (CTBWorkJob) obj;
            intent.putExtra("subjectId", job.getSubjectId());
            // The job's own id is sent as the homework id, along with the job's own subject.
            intent.putExtra("homeWorkID", job.getId());
            startActivity(intent);
            // The event records the selected tab's subject, which can differ from the subject put
            // in the intent.
            MobclickAgent.onEvent(context, "work_history_answer", "subjectId : " + subjectId);
        }
    }

    @Override
    public void showHomeWorkList(List<CTBWorkJob> jobs) {
        pageLayout.hideLoading();
        // For example, page 3 coming back empty turns paging off and sets page to 2; 7 rows turns
        // it off and keeps page 3; a full 20 rows leaves it on.
        if (jobs.size() == 0) {
            listView.setPullLoadEnable(false);
            if (page > 1) {
                page--;
            }
        } else if (jobs.size() < PAGE_SIZE) {
            listView.setPullLoadEnable(false);
        } else if (jobs.size() >= PAGE_SIZE) {
            listView.setPullLoadEnable(true);
        }
        adapter.addData(jobs);
        // The empty page appears only when the adapter holds no rows at all, so an empty later
        // page keeps the earlier rows.
        if (adapter.getCount() < 1) {
            rightRateText.setVisibility(View.GONE);
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_his_home_work_list));
        } else {
            pageLayout.hideTip();
            rightRateText.setVisibility(View.VISIBLE);
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        // Both indicators are stopped whichever gesture started the load.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        // A failed load-more steps the page back, so the next pull-up asks for the same page again.
        if (page > 1) {
            page--;
        }
        listView.setRefreshTime(PullToRefreshUtils.getRefreshTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_get_his_home_work_list_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    /**
     * Filled by xUtils injection from the row layout by view id.
     */
    public final class HistoryWorkJobViewHolder {

        @ViewInject(R.id.homeWorkNameText)
        public TextView nameText;

        @ViewInject(R.id.homeWorkTimeText)
        public TextView timeText;

        @ViewInject(R.id.rightRateText)
        public TextView rateText;
    }

    class HistoryWorkJobAdapter extends BaseListAdapter {

        public HistoryWorkJobAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View root = convertView;
            HistoryWorkJobViewHolder viewHolder;
            if (root == null) {
                root = inflater.inflate(R.layout.item_list_his_work, null);
                viewHolder = new HistoryWorkJobViewHolder();
                x.view().inject(viewHolder, root);
                root.setTag(viewHolder);
            } else {
                viewHolder = (HistoryWorkJobViewHolder) root.getTag();
            }
            CTBWorkJob job = (CTBWorkJob) getItemAt(position);
            String time = job.getCtime();
            // A null or empty creation time is passed through unformatted.
            if (!TextUtils.isEmpty(time)) {
                time = DateUtil.formatAsTime(time);
            }
            viewHolder.nameText.setText(job.getHomeWorkName());
            viewHolder.timeText.setText(time);
            // The rate is scaled to a percentage and truncated by the int cast, so 0.857 shows as
            // 85%.
            String rate = ((int) (job.getRrate() * 100)) + "%";
            viewHolder.rateText.setText(rate);
            return root;
        }
    }
}
