/*
 * Shows the right-or-wrong result of each question in one homework assignment for the logged-in
 * student, and lets the student print it or open a question's answer. The host sets the assignment
 * with setWorkId; that id is sent with both the query and the print request, and it is 0 until
 * set. reloadData clears the list and asks HomeWorkPrintPresenter for the homework, which answers
 * through showStudentHomeWork or onRequestFailed. The print button calls printHomeWork2;
 * onPrintSuccess opens PrintReviewActivity with the PDF URL, or falls back to onActionFailed when
 * the URL is empty. Each row's answer button switches the hosting AnswerAnalysisActivity to its
 * answer fragment for that question.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.HomeWork;
import com.zaltatro.ctb.networks.responses.bean.Question;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.AnswerAnalysisActivity;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.HomeWorkDetailView;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HomeWorkPrintPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_home_work_detail)
public class HomeWorkDetailFragment extends BaseFragment implements HomeWorkDetailView {
    
    @ViewInject(R.id.homeworkList)
	private ListView homeWorkListView;

    /**
     * Created in initViews, so it stays null until the views exist.
     */
    private HomeWorkAdapter adapter;

    /**
     * Typed reference to the presenter built in createPresenter, kept so the query and print
     * methods can be called without a cast.
     */
    private HomeWorkPrintPresenter presenter;

    /**
     * Assignment id sent to the presenter; it stays 0 if setWorkId is never called.
     */
    private int workId;

    
    @Override
    public BasePresenter createPresenter() {
        // The base class receives the same instance, so this field and the base presenter always
        // refer to one object.
        presenter = new HomeWorkPrintPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        adapter = new HomeWorkAdapter(context);
        homeWorkListView.setAdapter(adapter);
    }
    
    @Override
    protected String getPageTitle() {
        return getString(R.string.work_result_page_name);
    }
    
    @Override
    public void reloadData() {
        super.reloadData();
        Student student = StudentSession.getInstance().getStudent();
        // With no session student, the session is logged out and a toast is shown; no request is
        // sent and the list keeps its current rows.
        if(student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // The adapter is null before initViews has run, so the clear is skipped in that case.
        if(adapter != null) {
            adapter.clearData();
        }
        // The answer arrives in showStudentHomeWork or onRequestFailed, and its questions are
        // appended to the list just cleared.
        presenter.queryStudentHomeWork(student.getId(), workId, student.getToken());
    }
    
    public void setWorkId(int workId) {
        this.workId = workId;
    }
    
    @Event(type=View.OnClickListener.class, value=R.id.toPrintHomeWorkBtn)
    private void homeWorkPrintBtnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        if(student == null) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // The id goes out as a string here but as an int in the query; the outcome arrives in
        // onPrintSuccess or onActionFailed.
        presenter.printHomeWork2(student.getId(), String.valueOf(workId), student.getToken());
        
        // The analytics event is recorded as soon as the request is sent, whatever its outcome.
        MobclickAgent.onEvent(context, "work_print_raw_question");
    }
    
    /**
     * Filled by xUtils injection from the row layout, then stored as the row view's tag for reuse.
     */
    public final class ViewHolder {
        
        @ViewInject(R.id.homeWorkStateText)
        public TextView stateText;
        @ViewInject(R.id.clickForAnswer)
        public TextView answerButton;
    }
    
    class HomeWorkAdapter extends BaseListAdapter {
        
        public HomeWorkAdapter(Context context) {
            super(context);
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view; a recycled row keeps its
            // injected holder in its tag.
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_home_work_detail, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag(); 
            }
            
            // Rows hold Question objects taken from HomeWork.getQuestions in showStudentHomeWork.
            final Question question = (Question) getItemAt(position);
            String str;
            // One format string takes the old number, the work number and a right or wrong label;
            // a right answer gets a green background and a wrong one an orange background.
            if(question.isRight()) {
                str = String.format(getString(R.string.work_question_state), 
                        question.getOldNum(), question.getWorkNum(), getString(R.string.work_state_right));                
                holder.stateText.setBackgroundColor(getResources().getColor(R.color.green));
            } else {
                str = String.format(getString(R.string.work_question_state), 
                        question.getOldNum(), question.getWorkNum(), getString(R.string.work_state_wrong));                
                holder.stateText.setBackgroundColor(getResources().getColor(R.color.orange));
            }
            holder.stateText.setText(str);
            // The listener is replaced on every bind, so a recycled row opens the question it now
            // shows, not the one it showed before.
            holder.answerButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    FragmentActivity fragActivity = getActivity();
                    // The tap does nothing unless the host is AnswerAnalysisActivity; the
                    // instanceof test alone already rejects null.
                    if(fragActivity != null && fragActivity instanceof AnswerAnalysisActivity) {
                        AnswerAnalysisActivity activity = (AnswerAnalysisActivity) fragActivity;
                        // The question id is handed to the activity before it switches to the
                        // fragment registered under that tag name.
                        activity.setQuestionId(question.getQuestionID());
                        activity.showFragment("homeWorkAnswerFragment");
                        
                        MobclickAgent.onEvent(HomeWorkDetailFragment.this.context, "work_answer");
                    }
                }
            });
            
            return convertView;
        }
    }
    
    @Override
    public void showStudentHomeWork(HomeWork homeWork) {
       // A null homework shows the detail-failed toast; otherwise its questions are appended after
       // the rows already in the adapter.
       if(homeWork != null) {
            adapter.addData(homeWork.getQuestions());            
        } else {
            UiUtils.showToastRes(R.string.tip_get_home_work_detail_failed);
        }
    }
    
    @Override
    public void onRequestFailed(int errCode, String msg) {
        // An empty server message falls back to the generic detail-failed string.
        if(TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_get_home_work_detail_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int printType, int feeTimes) {
        // An empty PDF URL is treated as a failed print; passing an empty message makes
        // onActionFailed show the print-failed toast.
        if(TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onActionFailed(-1, "");
            return;
        }
        Intent intent = new Intent(context, PrintReviewActivity.class);
        // The print type travels under the key "num" and the fee count under "pageNum".
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", printType);
        intent.putExtra("pageNum", feeTimes);
        startActivity(intent);
    }
    
    /**
     * The generic failure toast is shown when msg is empty, otherwise msg itself is shown.
     */
    @Override
    public void onActionFailed(int errCode, String msg) {
        if(TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

}
