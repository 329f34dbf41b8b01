/*
 * Shows the current day's question for the logged-in student and offers actions on it. initData
 * asks DayQuestionPresenter2 for the question dated today and shows the loading dialog.
 * onGetDayQuestionSuccess then stores the result in dayQuestion, which the add, answer and print
 * handlers depend on. Adding and printing send the student id and token along with the question's
 * fields. Their callbacks either update the add button or open PrintReviewActivity. Each user
 * action also reports a MobclickAgent event.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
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
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.Date;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 每日一题
 */
@ContentView(R.layout.activity_mryt)
public class MrytActivity extends BaseActivity implements DayQuestionDetailView {

    /**
     * 每日一题来源
     */
    @ViewInject(R.id.mrytFromText)
    private TextView fromText;

    @ViewInject(R.id.mrytContent)
    private WebView contentWebView;

    @ViewInject(R.id.emptyTipView)
    private TextView emptyTipView;

    @ViewInject(R.id.mrytTimeText)
    private TextView timeText;

    @ViewInject(R.id.mrytOptLayout)
    private LinearLayout optLayout;

    @ViewInject(R.id.mrytAddToCtb)
    private Button addToCtbButton;

    @ViewInject(R.id.noAuthLayout)
    private LinearLayout noAuthLayout;

    private DayQuestionPresenter2 presenter;
    /**
     * Stays null until a question loads. The add, answer and print handlers return early while it
     * is null.
     */
    private DayQuestion dayQuestion;

    @Override
    public BasePresenter createPresenter() {
        presenter = new DayQuestionPresenter2(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The date string comes from DateUtil.formatAsDate on the device's current time, so the
        // requested day follows the device clock.
        Date now = new Date();
        String dateStr = DateUtil.formatAsDate(now);
        presenter.loadDayQuestion(student.getId(), dateStr, student.getToken());
        // Every load callback, success and each failure, dismisses this dialog.
        loadingDialog.show(context);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mryt);
    }

    @Event(value = {R.id.mrytBackBtn}, type = View.OnClickListener.class)
    private void mrytBackBtnOnClick(View view) {
        // Opens BoundsExchangeActivity and passes it no data.
        startActivity(new Intent(context, BoundsExchangeActivity.class));
        MobclickAgent.onEvent(context, "mryt_bounds_exchange");
    }

    @Event(value = {R.id.mrytAddToCtb}, type = View.OnClickListener.class)
    private void mrytAddToCtbBtnOnClick(View view) {
        if (dayQuestion == null) {
            return;
        }

        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The button is not disabled here; onUploadDayQuestionSuccess disables it once the upload
        // succeeds.
        presenter.uploadDayQuestion(student.getId(),
                dayQuestion.getSource(), dayQuestion.getQuestionId(), dayQuestion.getDate(),
                dayQuestion.getSubjectId(), student.getToken());

        MobclickAgent.onEvent(context, "mryt_add_to_ctb");
    }

    @Event(value = {R.id.mrytAnswerBtn}, type = View.OnClickListener.class)
    private void mrytAnswerBtnOnClick(View view) {
        if (dayQuestion == null) {
            return;
        }
        // AnswerActivity receives subjectId as the question's own value and questionID converted
        // to a String.
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("subjectId", dayQuestion.getSubjectId());
        intent.putExtra("questionID", String.valueOf(dayQuestion.getQuestionId()));
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "mryt_answer");
    }

    @Event(value = {R.id.mrytPrintBtn}, type = View.OnClickListener.class)
    private void mrytPrintBtnOnClick(View view) {
        if (dayQuestion == null) {
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The print request carries both the QDID and the question id. The print loading dialog
        // stays up until a print callback dismisses it.
        presenter.printByQuestionId(student.getId(), dayQuestion.getQDID(), dayQuestion.getQuestionId(),
                student.getToken());
        loadingDialog.show(context, getString(R.string.tip_print_ctb_loading));

        MobclickAgent.onEvent(context, "mryt_print");
    }

    @Event(value = {R.id.mrytCTBImageView}, type = View.OnClickListener.class)
    private void mrytCTBImageViewOnClick(View view) {
        startActivity(new Intent(context, MrytCTBActivity.class));

        MobclickAgent.onEvent(context, "mryt_ctb");
    }

    @Event(value = {R.id.mrytHisImageView}, type = View.OnClickListener.class)
    private void mrytHisImageViewOnClick(View view) {
        startActivity(new Intent(context, MrytHisActivity.class));

        MobclickAgent.onEvent(context, "mryt_his");
    }

    @Override
    public void onGetDayQuestionSuccess(DayQuestion question) {
        loadingDialog.dismiss();

        // A null question hides the actions and the time and shows the empty tip instead.
        if (question == null) {
            optLayout.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            emptyTipView.setVisibility(View.VISIBLE);
            return;
        }

        // An isJoinCtb of 0 leaves the add button enabled with the add label. Any other value
        // shows the added label and disables the button.
        if (question.getIsJoinCtb() == 0) {
            addToCtbButton.setText(R.string.mryt_add_to_ctb);
            addToCtbButton.setEnabled(true);
        } else {
            addToCtbButton.setText(R.string.mryt_add_to_ctb_added);
            addToCtbButton.setEnabled(false);
        }

        this.dayQuestion = question;

        // A successful load clears the no-auth and empty views; optLayout and timeText keep their
        // current visibility.
        noAuthLayout.setVisibility(View.GONE);
        emptyTipView.setVisibility(View.GONE);

        fromText.setText(String.format(getString(R.string.mryt_source),
                question.getSource()));

        contentWebView.loadDataWithBaseURL("about:blank", question.getTopic(),
                "text/html", "utf-8", null);

        timeText.setText(question.getDate());
    }

    /**
     * This failure shows the no-auth layout instead of a toast.
     */
    @Override
    public void onGetDayQuestionFail4001(int errorCode, String message) {
        loadingDialog.dismiss();

        noAuthLayout.setVisibility(View.VISIBLE);

        MobclickAgent.onEvent(context, "mryt_has_no_auth");
    }

    @Override
    public void onGetDayQuestionFail4002(int errorCode, String message) {
        loadingDialog.dismiss();
        UiUtils.showToast(message);

        MobclickAgent.onEvent(context, "mryt_auth_expired");
    }

    /**
     * Other load failures show a toast only when the message is non-empty, and they hide the
     * actions and the time.
     */
    @Override
    public void onGetDayQuestionFail(int errorCode, String message) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(message)) {
            UiUtils.showToast(message);
        }
        optLayout.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
    }

    @Override
    public void onUploadDayQuestionSuccess() {
        addToCtbButton.setText(R.string.mryt_add_to_ctb_added);
        addToCtbButton.setEnabled(false);
    }

    @Override
    public void onUploadDayQuestionFail(int errorCode, String message) {
        // An empty message falls back to the add-failed tip.
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_mryt_add_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    @Override
    public void onPrintByQuestionIdSuccess(String pdfUrl, int num, int pageNum) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // An empty PDF URL is treated as a failure. onPrintByQuestionIdFail(-1, "") then shows the
        // default print-failed tip because its message is empty.
        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onPrintByQuestionIdFail(-1, "");
            return;
        }
        // PrintReviewActivity gets the PDF URL, num and pageNum under the keys pdfURL, num and
        // pageNum.
        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintByQuestionIdFail(int errorCode, String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

}
