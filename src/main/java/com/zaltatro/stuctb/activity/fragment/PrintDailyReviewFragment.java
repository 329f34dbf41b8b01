/*
 * Prints a review of daily mistakes for one subject. A print-preview click checks the session and
 * reads the rule from the checked radio button's tag. It then asks in a dialog whether answers are
 * included, and either button calls sendPrintRequest. That method hands the student id, subjectId,
 * rule, answer flag and token to the presenter and shows the loading dialog. The presenter answers
 * through onPrintReviewSuccess or onPrintReviewFail, and both dismiss that dialog. setSubjectId
 * must run before printing, or -1 is sent. The custom button skips all of this and opens the
 * custom list with testTag 0.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.PrintByCustomTestReviewActivity;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.PrintReviewView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.PrintReviewPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 日常记录复习: prints a review of the subject's daily mistakes by the review rule the student
 * checks; the custom button opens the list of daily records to pick from.
 */
@ContentView(R.layout.fragment_print_daily_review)
public class PrintDailyReviewFragment extends BaseFragment implements PrintReviewView {

    /**
     * The test tag of daily records, as the custom review list asks for them.
     */
    private static final int TEST_TAG_DAILY = 0;

    /**
     * Each radio button in this group must carry a String tag, because printPreviewClick casts the
     * checked button's tag to String and sends it.
     */
    @ViewInject(R.id.reviewRuleRadioGroup)
    private RadioGroup ruleRadioGroup;

    /**
     * Set in createPresenter and built with this fragment as its view, so the print results come
     * back to the callbacks below.
     */
    private PrintReviewPresenter presenter;
    /**
     * -1 when the caller gave no subject.
     */
    private int subjectId = -1;

    /**
     * Keeps a typed reference besides returning it, so printReview can be called without a cast.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter = new PrintReviewPresenter(this);
        return presenter;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_review_daily);
    }

    @Event(value = R.id.customReviewBtn, type = View.OnClickListener.class)
    private void customReviewBtnClick(View view) {
        Intent intent = new Intent(context, PrintByCustomTestReviewActivity.class);
        intent.putExtra("testTag", TEST_TAG_DAILY);
        startActivity(intent);
        MobclickAgent.onEvent(context, "print_review_daily_custom");
    }

    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // The checked radio button's tag is the rule, sent as it stands.
        View checkedRadioBox = ruleRadioGroup.findViewById(ruleRadioGroup.getCheckedRadioButtonId());
        // With nothing checked, getCheckedRadioButtonId gives -1 and findViewById returns null, so
        // the choose-a-rule toast shows and nothing is sent.
        if (null == checkedRadioBox || !(checkedRadioBox instanceof RadioButton)) {
            UiUtils.showToastRes(R.string.tip_no_choosed_review_rule, false);
            return;
        }
        // Final so the two dialog listeners can capture it.
        final String rule = (String) checkedRadioBox.getTag();

        // "Yes" prints the answers too (1), "No" prints the questions only (0). Dismissing the
        // dialog any other way sends nothing.
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher).setTitle(R.string.print_tip_title).setMessage(R.string.print_tip_content).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendPrintRequest(rule, 1);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendPrintRequest(rule, 0);
            }
        }).show();
    }

    /**
     * The session is read anew here rather than reused from the click, since the dialog sits in
     * between; only with a student and token are the request sent and the loading dialog shown.
     */
    private void sendPrintRequest(String rule, int printAnswer) {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        presenter.printReview(student.getId(), subjectId, rule, printAnswer, student.getToken());
        loadingDialog.show(context, getString(R.string.tip_ctb_producing));
        // The analytics event carries the rule as text: a tag "x" is logged as "rule : x".
        MobclickAgent.onEvent(context, "print_review_daily_print", "rule : " + rule);
    }

    /**
     * Success with an empty or null pdfUrl falls through to the failure path with an empty
     * message, so the user sees the generic print-failed toast instead of opening a preview with
     * no file.
     */
    @Override
    public void onPrintReviewSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();

        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print review success, pdf Url is : " + pdfUrl);
            onPrintReviewFail(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    /**
     * The code is not used: an empty message shows the generic print-failed text, and anything
     * else is shown as it came.
     */
    @Override
    public void onPrintReviewFail(int code, String message) {
        loadingDialog.dismiss();

        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }
}
