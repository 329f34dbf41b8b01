/*
 * Lists the student's tests that already have notes, one page at a time, in a pull-to-refresh
 * XListView backed by MyTestCtbPresenter2. reloadData, search, onRefresh and onLoadMore each
 * adjust pageNo and then call loadJobs. loadJobs needs a logged-in student and passes subjectId,
 * keyword and extraKeyword to the presenter. The presenter answers through showMyTestCtb, which
 * appends the page and decides whether more pages can load, or through onError, which rolls the
 * page back. Tapping a row opens CTListActivity with that test's details and logs an analytics
 * event.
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
import com.zaltatro.ctb.uilib.CTBSearchView;
import com.zaltatro.ctb.uilib.XListView;
import com.zaltatro.ctb.uilib.xlistview.pulltorefresh.PullToRefreshUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.CTListActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.CtbListView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.MyTestCtbPresenter2;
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
public class CTBListFragment extends BaseFragment implements XListView.XListViewListener, CtbListView {

    /**
     * Rows requested per page; a reply shorter than this is treated as the last page and turns
     * load-more off.
     */
    private static final int PAGE_SIZE = 20;

    @ViewInject(R.id.ctbPageContentContainer)
    private XListView listView;

    /**
     * 1-based index of the last page requested; empty or failed loads step it back so the next
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    private MyTestCtbPresenter2 presenter;

    /**
     * Created with the fragment, so the delayed refresh and load-more runnables run on the thread
     * that created it, normally the UI thread.
     */
    private Handler handler = new Handler();

    private CtbJobAdapter adapter;
    private String keyword;
    private String extraKeyword;
    private int subjectId;
    /**
     * Set by setGradeTerm; its net name becomes the first keyword when initViews runs.
     */
    private CTBSearchView.GradeTerm gradeTerm;

    @Override
    public BasePresenter createPresenter() {
        presenter = new MyTestCtbPresenter2(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        // 配置列表
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new CtbJobAdapter(context);
        listView.setAdapter(adapter);

        // The keyword is taken from the grade term only if setGradeTerm was called before
        // initViews.
        if (gradeTerm != null) {
            keyword = gradeTerm.getNetName();
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.test_note_has_produced);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The adapter is still null if reloadData runs before initViews; pageNo is reset and a
        // load is sent in either case.
        if (adapter != null) {
            adapter.clearData();
        }
        pageNo = 1;
        loadJobs();
    }

    public void setGradeTerm(CTBSearchView.GradeTerm gradeTerm) {
        this.gradeTerm = gradeTerm;

    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void search(String keyword, String extraKeyword) {
        this.keyword = keyword;
        this.extraKeyword = extraKeyword;
        // Clears the adapter without a null check, so search must only be called after initViews
        // has run.
        adapter.clearData();
        pageNo = 1;
        loadJobs();
    }

    private void loadJobs() {
        Student student = StudentSession.getInstance().getStudent();
        // With no logged-in student, the session is logged out, a toast asks for login, and no
        // request is sent.
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // Both ids and the token come from the same session student, and the page number is the
        // one already set by the caller.
        presenter.loadMyTestCtb(student.getId(),
                subjectId,
                keyword,
                extraKeyword,
                pageNo,
                PAGE_SIZE,
                student.getToken());
    }

    @Event(value = R.id.ctbPageContentContainer, type = AdapterView.OnItemClickListener.class)
    private void noteListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) {
            return;
        }
        // The click position is shifted down by one before lookup, so list position 1 maps to
        // adapter item 0.
        CTBWorkJob job = (CTBWorkJob) adapter.getItemAt(position - 1);
        Intent intent = new Intent(context, CTListActivity.class);
        intent.putExtra("testId", job.getTestId());
        intent.putExtra("testName", job.getTestName());
        intent.putExtra("testTime", job.getTestTime());
        intent.putExtra("allRightTag", job.getAllrightTag());
        intent.putExtra("subjectId", subjectId);
        // ctbNum is put only when non-empty, so the receiving activity sees no such extra
        // otherwise.
        if (!TextUtils.isEmpty(job.getCtbNum())) {
            intent.putExtra("ctbNum", job.getCtbNum());
        }
        startActivity(intent);

        MobclickAgent.onEvent(context, "my_ctb_list", job.getTestName());
    }

    @Override
    public void onRefresh() {
        // 设置更新时间
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                PullToRefreshUtils.saveLastUpdateTime(context, format.format(new Date()));
                adapter.clearData();
                pageNo = 1;
                loadJobs();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageNo advances before the request, and showMyTestCtb or onError steps it back
                // if that page comes back empty or fails.
                pageNo += 1;
                loadJobs();
            }
        }, 1000);
    }

    @Override
    public void onNetworkError(int requestId, String message) {
        super.onNetworkError(requestId, message);
        pageLayout.showEmptyPage(context, getString(R.string.tip_network_not_available));
    }

    @Override
    public void showMyTestCtb(List<CTBWorkJob> jobs) {
        // With PAGE_SIZE 20: 0 rows turns load-more off and steps back one page, 1 to 19 rows
        // marks the last page and turns load-more off, and 20 or more keeps it on.
        if (jobs.size() == 0) {
            listView.setPullLoadEnable(false);
            pageNo = pageNo > 1 ? pageNo - 1 : 1;
        } else if (jobs.size() < PAGE_SIZE) {
            listView.setPullLoadEnable(false);
        } else if (jobs.size() >= PAGE_SIZE) {
            listView.setPullLoadEnable(true);
        }
        adapter.addData(jobs);
        // The empty page appears only when the whole list is empty, not when just the newest page
        // had no rows.
        if (adapter.getCount() > 0) {
            pageLayout.hideTip();
        } else {
            pageLayout.showEmptyPage(context, getString(R.string.tip_get_ctb_empty));
        }
        listView.setRefreshTime(PullToRefreshUtils.getLastUpdateTime(context));
        // Both spinners are stopped because this reply may answer either a refresh or a load-more.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onError(int ret, String reason) {
        // Stepping back means the next load-more retries the failed page; for example, a failed
        // page 3 leaves pageNo at 2, and it never drops below 1.
        pageNo = pageNo > 1 ? pageNo - 1 : 1;
        listView.setRefreshTime(PullToRefreshUtils.getLastUpdateTime(context));
        listView.stopRefresh();
        listView.stopLoadMore();
        // The default text is used only for the toast, which appears when there is no tip view or
        // the list already holds rows.
        if(TextUtils.isEmpty(reason)) {
            reason = getResources().getString(R.string.tip_get_ctb_failed);
        }
        // The failure page replaces the list only when no rows are shown yet; otherwise the
        // existing rows stay and a toast reports the reason.
        if (pageLayout != null && adapter.getCount() == 0) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_get_ctb_failed));
        } else {
            UiUtils.showToast(reason);
        }
    }

    class CtbJobAdapter extends BaseListAdapter {

        public CtbJobAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CtbViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_ctb, null);
                holder = new CtbViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (CtbViewHolder) convertView.getTag();
            }
            // Each row shows the test name and its time formatted by DateUtil; an empty time
            // clears the text so a recycled row drops the previous date.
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

    public final class CtbViewHolder {
        @ViewInject(R.id.ctbNameText)
        public TextView nameText;
        @ViewInject(R.id.ctbTimeText)
        public TextView timeText;
    }
}
