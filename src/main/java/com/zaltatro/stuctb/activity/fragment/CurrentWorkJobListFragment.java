/*
 * Shows the student's current homework jobs in a list and, when a row's name, submit button or
 * print button is tapped, fetches that job's homework and opens either the question list or the
 * submit screen. Each onResume clears the adapter and asks JobHomeWorkPresenter for the jobs,
 * which come back through showJobs or onRequestFailed. A tap stores its job in workJob and a mode
 * in jobMode before querying, and showStudentHomeWork and onActionFailed read and reset that mode.
 * A homework with no questions instead gets a dialog that can open the test editor for the stored
 * job.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.HomeWork;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.SubmitHomeWorkActivity;
import com.zaltatro.stuctb.activity.TestEditActivity;
import com.zaltatro.stuctb.activity.WorkQuestionListActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.CurrentWorkJobView;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.JobHomeWorkPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 当前作业任务列表
 */
@ContentView(R.layout.fragment_cur_work_job_list)
public class CurrentWorkJobListFragment extends BaseFragment implements CurrentWorkJobView {

    /**
     * Tells showStudentHomeWork which screen the pending row tap wants: both print modes open the
     * question list, and MODE_SUBMIT_WORK opens the submit screen.
     */
    private static final int MODE_PRINT_WORK = 0;
    private static final int MODE_SUBMIT_WORK = 1;
    private static final int MODE_PRINT_FALLBACK = 2;
    /**
     * No tap is waiting, so homework answers that arrive while this holds are dropped.
     */
    private static final int MODE_NONE = -1;

    @ViewInject(R.id.ctbPageContentContainer)
    private ListView listView;

    private CurrentWorkJobAdapter adapter;
    private JobHomeWorkPresenter presenter;
    /**
     * Job of the most recently tapped row, read when the homework answer arrives and again when
     * the dialog is confirmed, so a later tap replaces it for both.
     */
    private CTBWorkJob workJob;
    private int jobMode = MODE_NONE;

    @Override
    public BasePresenter createPresenter() {
        // Kept as a field so onResume and the row listeners can call its query methods; the base
        // class gets the same instance.
        presenter = new JobHomeWorkPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {

        adapter = new CurrentWorkJobAdapter(context);
        listView.setAdapter(adapter);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.work_current);
    }

    @Override
    public void onResume() {
        super.onResume();
        Student student = StudentSession.getInstance().getStudent();
        // Without a logged-in student no query is made and the list keeps what it already showed.
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        if (adapter != null) {
            // showJobs only appends, so clearing first keeps a return to this screen from listing
            // each job twice.
            adapter.clearData();
        }
        presenter.queryJob(student.getId(), student.getToken());
        if (pageLayout != null) {
            // The loading view is hidden again by showJobs or onRequestFailed.
            pageLayout.showLoading(context, "");
        }
    }

    @Override
    public void showJobs(List<CTBWorkJob> jobs) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        adapter.addData(jobs);
        // The count is taken after appending, so an empty reply on the cleared adapter shows the
        // empty page.
        if (adapter.getCount() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_home_work_list));
        } else {
            pageLayout.hideTip();
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        if (pageLayout != null) {
            pageLayout.hideLoading();
        }
        // A server message is shown as given; an empty or null one falls back to the fixed failure
        // text.
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_get_home_work_list_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void showStudentHomeWork(HomeWork work) {
        // Other screens' homework queries answer on the same bus: only one row tap's answer is
        // acted on here.
        int mode = jobMode;
        jobMode = MODE_NONE;
        if (mode == MODE_NONE) {
            return;
        }
        // At least one question opens a screen for the chosen mode; a null or empty question list
        // leads to the upload dialog instead.
        if (work.getQuestions() != null && work.getQuestions().size() >= 1) {
            Intent intent = null;
            switch (mode) {
                case MODE_PRINT_FALLBACK:
                case MODE_PRINT_WORK:
                    intent = new Intent(context, WorkQuestionListActivity.class);
                    // The homework id comes from the stored row job, not from the reply.
                    intent.putExtra("homeWorkID", workJob.getHomeworkid());
                    intent.putExtra("testName", work.getHomeWorkName());
                    MobclickAgent.onEvent(context, "work_current_print");
                    break;
                case MODE_SUBMIT_WORK:
                    intent = new Intent(context, SubmitHomeWorkActivity.class);
                    intent.putExtra("homeWorkID", workJob.getHomeworkid());
                    MobclickAgent.onEvent(context, "work_current_submit");
                    break;
            }
            if (intent != null) {
                // The same question list is attached whichever screen the mode chose.
                intent.putParcelableArrayListExtra("questions", work.getQuestions());
                startActivity(intent);
            }
        } else {

            new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
                    .setTitle(R.string.tip_have_not_upload_ct)
                    .setMessage(R.string.tip_upload_ct_to_get_work)
                    .setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // workJob is read when the button is pressed, so it is the job of the
                            // latest tap at that moment.
                            Intent intent = new Intent(context, TestEditActivity.class);
                            intent.putExtra("job", workJob);
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }

    @Override
    public void onActionFailed(int code, String msg) {
        // As in showStudentHomeWork, only the answer to this screen's own row tap is reported.
        int mode = jobMode;
        jobMode = MODE_NONE;
        if (mode == MODE_NONE) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_get_home_work_detail_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    /**
     * Fields are filled by xUtils injection, matched by view id in the row layout.
     */
    public final class CurrentWorkJobViewHolder {

        @ViewInject(R.id.workNameText)
        public TextView nameText;

        @ViewInject(R.id.workSubmitBtn)
        public TextView submitBtn;

        @ViewInject(R.id.workPrintBtn)
        public TextView printBtn;
    }

    class CurrentWorkJobAdapter extends BaseListAdapter {

        public CurrentWorkJobAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View root = convertView;
            CurrentWorkJobViewHolder viewHolder;
            if (root == null) {
                // A row is inflated and injected only when no recycled view is offered; the holder
                // kept in the tag lets reused rows skip both steps.
                root = inflater.inflate(R.layout.item_list_work, null);
                viewHolder = new CurrentWorkJobViewHolder();
                x.view().inject(viewHolder, root);
                root.setTag(viewHolder);
            } else {
                viewHolder = (CurrentWorkJobViewHolder) root.getTag();
            }
            // Captured as final so each listener set below refers to this position's job; a
            // recycled view gets fresh listeners for its new position.
            final CTBWorkJob job = (CTBWorkJob) getItemAt(position);
            viewHolder.nameText.setText(job.getTestName());

            viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both fields must be set before the query, because the answer handlers read
                    // them; the student is taken from the session without a null check here.
                    workJob = job;
                    jobMode = MODE_PRINT_WORK;
                    Student student = StudentSession.getInstance().getStudent();
                    presenter.queryStudentHomeWork(student.getId(), job.getHomeworkid(), student.getToken());
                }
            });

            viewHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workJob = job;
                    jobMode = MODE_SUBMIT_WORK;
                    Student student = StudentSession.getInstance().getStudent();
                    presenter.queryStudentHomeWork(student.getId(), job.getHomeworkid(), student.getToken());
                }
            });

            viewHolder.printBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workJob = job;
                    // Differs from the name tap only in the mode value, and both print modes reach
                    // the same question list.
                    jobMode = MODE_PRINT_FALLBACK;
                    Student student = StudentSession.getInstance().getStudent();
                    presenter.queryStudentHomeWork(student.getId(), job.getHomeworkid(), student.getToken());
                }
            });
            return root;
        }
    }
}
