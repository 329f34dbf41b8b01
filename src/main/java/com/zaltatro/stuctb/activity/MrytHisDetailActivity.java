/*
 * Shows one past daily question handed over by the list screen and offers buttons to add it to the
 * ctb, open its answer, print it, or open MrytCTBActivity. initData checks the login, reads the
 * DayQuestion from the dayQuestion extra and fills the views through onGetDayQuestionSuccess
 * without a network call. The add and print handlers call DayQuestionPresenter2 with the student's
 * id and token plus fields of the stored question. The DayQuestionDetailView callbacks then update
 * the add button, dismiss the loading dialog, show toasts or start PrintReviewActivity.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.DayQuestion;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.DayQuestionDetailView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.DayQuestionPresenter2;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_mryt_his_detail)
public class MrytHisDetailActivity extends BaseActivity implements DayQuestionDetailView {

    @ViewInject(R.id.mrytFromText)
    private TextView fromText;

    @ViewInject(R.id.mrytContent)
    private WebView contentWebView;

    @ViewInject(R.id.mrytTimeText)
    private TextView timeText;

    @ViewInject(R.id.mrytOptLayout)
    private LinearLayout optLayout;

    @ViewInject(R.id.mrytAddToCtb)
    private Button addToCtbBtn;

    private DayQuestionPresenter2 presenter;

    /**
     * Set only in onGetDayQuestionSuccess; the add, answer and print handlers return early while
     * it is null.
     */
    private DayQuestion question;

    @Override
    public BasePresenter createPresenter() {
        presenter = new DayQuestionPresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        // Unlike the list screen, this also requires a non-empty token, which the add and print
        // requests send.
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Parcelable temp = intent.getParcelableExtra("dayQuestion");
        // A missing or wrongly typed extra closes the screen, so after initData completes normally
        // the question field is set.
        if (temp == null || !(temp instanceof DayQuestion)) {
            finish();
            return;
        }

        // The passed object already holds the full question, so the success callback is reused to
        // fill the views directly.
        onGetDayQuestionSuccess((DayQuestion)temp);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mryt_his_detail);
    }

    @Event(value = R.id.mrytAddToCtb, type = View.OnClickListener.class)
    private void mrytAddToCtbBtnOnClick(View view) {
        if (question == null) {
            return;
        }

        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        presenter.uploadDayQuestion(student.getId(),
                question.getSource(), question.getQuestionId(),
                question.getDate(), question.getSubjectId(), student.getToken());

        MobclickAgent.onEvent(context, "mryt_his_detail_add_to_ctb");
    }

    @Event(value = R.id.mrytAnswerBtn, type = View.OnClickListener.class)
    private void mrytAnswerBtnOnClick(View view) {
        if (question == null) {
            return;
        }

        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("subjectId", question.getSubjectId());
        // The question id is sent as a String under the key questionID, while subjectId keeps its
        // own type.
        intent.putExtra("questionID", String.valueOf(question.getQuestionId()));
        context.startActivity(intent);

        MobclickAgent.onEvent(context, "mryt_his_detail_answer");
    }

    @Event(value = R.id.mrytPrintBtn, type = View.OnClickListener.class)
    private void mrytPrintBtnOnClick(View view) {
        if (question == null) {
            return;
        }

        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        presenter.printByQuestionId(student.getId(), question.getQDID(), question.getQuestionId(), student.getToken());
        // The loading dialog shown here is dismissed by both print callbacks.
        loadingDialog.show(context, getString(R.string.tip_print_ctb_loading));

        MobclickAgent.onEvent(context, "mryt_his_detail_print");
    }

    @Event(value = R.id.mrytCTBImage, type = View.OnClickListener.class)
    private void mrytCTBImageViewOnClick(View view) {
        Intent intent = new Intent(context, MrytCTBActivity.class);
        startActivity(intent);

        MobclickAgent.onEvent(context, "mryt_his_detail_ctb");
    }

    @Override
    public void onGetDayQuestionSuccess(DayQuestion question) {
        if (question == null) {
            return;
        }

        // An isJoinCtb of 0 shows the add text with the button enabled; any other value shows the
        // added text and disables it.
        if (question.getIsJoinCtb() == 0) {
            addToCtbBtn.setText(R.string.mryt_add_to_ctb);
            addToCtbBtn.setEnabled(true);
        } else {
            addToCtbBtn.setText(R.string.mryt_add_to_ctb_added);
            addToCtbBtn.setEnabled(false);
        }

        loadingDialog.dismiss();
        this.question = question;
        fromText.setText(String.format(getString(R.string.mryt_source), question.getSource()));
        // The topic is loaded as HTML text with about:blank as the base URL, so relative paths in
        // the markup resolve against about:blank.
        contentWebView.loadDataWithBaseURL("about:blank", question.getTopic(), "text/html", "utf-8", null);
        timeText.setText(question.getDate());
    }

    @Override
    public void onGetDayQuestionFail4001(int code, String msg) {
        loadingDialog.dismiss();
        UiUtils.showToast(msg);
        MobclickAgent.onEvent(context, "mryt_his_detail_has_no_auth");
    }

    @Override
    public void onGetDayQuestionFail4002(int code, String msg) {
        loadingDialog.dismiss();
        UiUtils.showToast(msg);
        MobclickAgent.onEvent(context, "mryt_his_detail_auth_expired");
    }

    @Override
    public void onGetDayQuestionFail(int code, String msg) {
        // Hides optLayout and everything inside it after a failed load.
        optLayout.setVisibility(View.GONE);
    }

    @Override
    public void onUploadDayQuestionSuccess() {
        // Matches the state that onGetDayQuestionSuccess gives an already-added question, so the
        // same question cannot be added again from this screen.
        addToCtbBtn.setText(R.string.mryt_add_to_ctb_added);
        addToCtbBtn.setEnabled(false);
    }

    @Override
    public void onUploadDayQuestionFail(int code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_mryt_add_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onPrintByQuestionIdSuccess(String pdfUrl, int num, int pageNum) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // An empty pdfUrl is handled as a failure: code -1 and an empty msg make
        // onPrintByQuestionIdFail show the generic print-failed toast.
        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onPrintByQuestionIdFail(-1, "");
            return;
        } else {
            // PrintReviewActivity receives pdfURL, num and pageNum as they came from the
            // presenter.
            Intent intent = new Intent(context, PrintReviewActivity.class);
            intent.putExtra("pdfURL", pdfUrl);
            intent.putExtra("num", num);
            intent.putExtra("pageNum", pageNum);
            startActivity(intent);
        }
    }

    @Override
    public void onPrintByQuestionIdFail(int code, String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // The server's text is preferred; an empty or null msg falls back to the resource message.
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

}
