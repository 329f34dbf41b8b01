/*
 * Lists the student's tests whose notes are not produced yet, one page at a time, with
 * JobPresenter as the data source. reloadData, setKeyword and pull-to-refresh restart at page 1,
 * and load-more moves to the next page. loadJobs sends a request only for a logged-in student.
 * showJobs appends the results, toggles load-more, and uses the state code to tell the host
 * CTBJobListActivity which title state to show. Tapping a row opens TestEditActivity for that job
 * under request code 131, and the returned score is shown through the page layout.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.CTBJobListActivity;
import com.zaltatro.stuctb.activity.TestEditActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.CTListPresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.JobPresenter;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_cur_work_job_list)
public class CTBUnProducedListFragment extends BaseFragment implements XListView.XListViewListener, CTListPresenter {

    // 分页
    public static final int PAGE_SIZE = 20;
    @ViewInject(R.id.ctbPageContentContainer)
    private XListView listView;
    private JobPresenter presenter;
    private Handler handler = new Handler();
    /**
     * 1-based index of the last requested page; it steps back after an empty page or an error so
     * the next load-more retries it.
     */
    private int pageNo = 1;
    private UnProducedJobAdapter adapter;
    private String keyword;
    /**
     * Sent with every request; setSubjectId only stores it, so it takes effect on the next load.
     */
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new JobPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // 配置列表
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new UnProducedJobAdapter(context);
        listView.setAdapter(adapter);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.test_note_has_not_produced);
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }


    @Override
    public void reloadData() {
        super.reloadData();
        // Uses the adapter without a null check, so this override must only run after initViews.
        pageNo = 1;
        adapter.clearData();
        loadJobs();
    }

    /**
     * Setting a keyword reloads at once: it clears the rows and requests page 1 with the new
     * filter, so it also needs initViews to have run.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNo = 1;
        adapter.clearData();
        loadJobs();
    }

    private void loadJobs() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // No request is made without a student; the login toast above is then the only feedback.
        presenter.loadJobs(student.getId(), subjectId, keyword, pageNo, PAGE_SIZE, student.getToken());
    }

    @Event(value = R.id.ctbPageContentContainer, type = AdapterView.OnItemClickListener.class)
    private void noteListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) {
            return;
        }
        Intent intent = new Intent(context, TestEditActivity.class);
        // position - 1 maps the clicked row to its adapter item; the instanceof test also rejects
        // null, so a non-job item ends the click without opening anything.
        Object item = adapter.getItemAt(position - 1);
        if (item == null || !(item instanceof CTBWorkJob)) {
            return;
        }
        CTBWorkJob job = (CTBWorkJob) item;
        // The whole job object travels in the intent for the edit screen to read back.
        intent.putExtra("job", job);
        // 131 links this launch to the check in onActivityResult, so both values must change
        // together.
        startActivityForResult(intent, 131);
        MobclickAgent.onEvent(context, "ctb_unProduced_list", job.getTestName());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying data are shown; a missing ascore or tscore defaults to 0, and tips
        // may be null.
        if (131 == requestCode && data != null) {
            int score = data.getIntExtra("ascore", 0);
            int totalScore = data.getIntExtra("tscore", 0);
            String tips = data.getStringExtra("tips");
            pageLayout.showScoreInfo(context, score, tips, totalScore);
        }

    }

    @Override
    public void onRefresh() {
        // 设置更新时间
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveLastUpdateTime(context, format.format(new Date()));
                pageNo = 1;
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
                // pageNo advances before the request; showJobs steps it back on an empty page and
                // onError steps it back on failure.
                pageNo += 1;
                loadJobs();
            }
        }, 1000);
    }

    @Override
    public void showJobs(int state, List<CTBWorkJob> jobs) {
        // With PAGE_SIZE 20: 0 rows turns load-more off and steps back one page, 1 to 19 rows
        // marks the last page, and 20 or more keeps load-more on.
        if (jobs.size() == 0) {
            listView.setPullLoadEnable(false);
            pageNo = pageNo > 1 ? pageNo - 1 : 1;
        } else if (jobs.size() < PAGE_SIZE) {
            listView.setPullLoadEnable(false);
        } else if (jobs.size() >= PAGE_SIZE) {
            listView.setPullLoadEnable(true);
        }
        adapter.addData(jobs);
        if (adapter.getCount() > 0) {
            pageLayout.hideTip();
        } else {
            // An empty list shows a tip with no title and the job-empty message.
            pageLayout.showTip(context, null, getString(R.string.tip_get_ctb_job_empty));
        }
        listView.setRefreshTime(PullToRefreshUtils.getLastUpdateTime(context));
        listView.stopRefresh();
        // State 0 restores the host title, 1 and 2 call showNotEnoughState with false and true,
        // and any other value leaves the title as it is; every branch casts the host to
        // CTBJobListActivity.
        if (0 == state) {
            ((CTBJobListActivity) getActivity()).restoreTitle();
        } else if (1 == state) {
            ((CTBJobListActivity) getActivity()).showNotEnoughState(false);
        } else if (2 == state) {
            ((CTBJobListActivity) getActivity()).showNotEnoughState(true);
        }
    }

    @Override
    public void onError(int ret, String reason) {
        // Giving back the failed page number means the next load-more asks for it again; the
        // reason is shown exactly as received.
        if (pageNo > 1) {
            pageNo--;
        }
        listView.setRefreshTime(PullToRefreshUtils.getLastUpdateTime(context));
        listView.stopRefresh();
        UiUtils.showToast(reason);
    }

    class UnProducedJobAdapter extends BaseListAdapter {

        public UnProducedJobAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UnProducedViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_ctb, null);
                holder = new UnProducedViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (UnProducedViewHolder) convertView.getTag();
            }
            // Rows show the test name and the DateUtil-formatted time; an empty time clears the
            // text so a recycled row does not keep an old date.
            CTBWorkJob job = (CTBWorkJob) getItemAt(position);
            holder.nameText.setText(job.getTestName());
            String ctbTime = job.getTestTime();
            if (!TextUtils.isEmpty(ctbTime)) {
                holder.timeText.setText(DateUtil.formatAsDate(ctbTime));
            } else {
                holder.timeText.setText("");
            }
            return convertView;
        }
    }

    public final class UnProducedViewHolder {
        @ViewInject(R.id.ctbNameText)
        public TextView nameText;
        @ViewInject(R.id.ctbTimeText)
        public TextView timeText;
    }

}
