/*
 * Collects a feedback form and submits it through FeedbackPresenter: a type from radio buttons
 * built in code, required content, an optional phone and email that are validated when filled in,
 * and an optional qq field. The radio buttons pair each label with a numeric type kept in the
 * button's tag, and submit reads the tag of the checked button. A successful submit shows a toast
 * and closes the screen; a failure shows the server message or a default toast.
 */
package com.zaltatro.stuctb.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zaltatro.ctb.networks.utils.ValidatorUtil;
import com.zaltatro.ctb.uilib.FlowRadioGroup;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.FeedbackView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @ViewInject(R.id.feedbackRadioGroup)
    private FlowRadioGroup feedbackRadioGroup;

    @ViewInject(R.id.feedbackContentEdit)
    private EditText feedbackContentEdit;

    @ViewInject(R.id.emailEdit)
    private EditText emailEdit;

    @ViewInject(R.id.phoneNumEdit)
    private EditText phoneEdit;

    @ViewInject(R.id.qqNumEdit)
    private EditText qqEdit;

    private com.zaltatro.stuctb.presenter.FeedbackPresenter presenter;

    /**
     * feedbackTexts[i] labels the button whose tag is feedbackTypes[i]. The loop in
     * initFeedbackTypes runs over feedbackTexts' length, so feedbackTypes needs at least as many
     * entries.
     */
    private final int[] feedbackTexts = new int[]{R.string.feedback_bugs, R.string.feedback_suggest, R.string.feedback_want, R.string.feedback_asks, R.string.feedback_other};

    private final int[] feedbackTypes = new int[]{1, 2, 3, 4, 5};

    @Override
    public BasePresenter createPresenter() {
        presenter = new com.zaltatro.stuctb.presenter.FeedbackPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        initFeedbackTypes();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_feed_back);
    }

    /**
     * Existing children are removed first, so calling this again does not add duplicate buttons.
     */
    private void initFeedbackTypes() {
        feedbackRadioGroup.removeAllViews();
        RadioButton radioButton;
        for (int i = 0, len = feedbackTexts.length; i < len; i++) {
            radioButton = createRadioButton(feedbackTypes[i], feedbackTexts[i]);
            feedbackRadioGroup.addView(radioButton);
        }
        feedbackRadioGroup.setVisibility(View.VISIBLE);
    }

    /**
     * The feedback type is stored in the tag rather than the view id; feedbackSubmitClick reads it
     * back from there.
     */
    private RadioButton createRadioButton(int id, int strId) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setTag(id);
        radioButton.setText(getString(strId));
        return radioButton;
    }

    @Event(value = R.id.commitFeedbackBtn, type = View.OnClickListener.class)
    private void feedbackSubmitClick(View view) {
        // If no button is checked, or the lookup or tag read throws, the exception is only logged
        // and type 1 is sent. A tag that is not an Integer also falls back to 1.
        int feedType = 1;
        try {
            RadioButton rb = (RadioButton) findViewById(feedbackRadioGroup.getCheckedRadioButtonId());
            Object obj = rb.getTag();
            feedType = (null != obj && obj instanceof Integer) ? ((Integer) obj).intValue() : 1;
        } catch (Exception e) {
            LogUtil.e(e.getLocalizedMessage());
        }

        String feedContent = UiUtils.getTrimmedText(feedbackContentEdit);

        // Content is required. The checks run content, phone, then email, and the first one that
        // fails shows its toast and stops the submit.
        if (TextUtils.isEmpty(feedContent)) {
            UiUtils.showToastRes(R.string.feedback_content_hint);
            return;
        }

        String mobile = UiUtils.getTrimmedText(phoneEdit);
        if (!TextUtils.isEmpty(mobile) && !ValidatorUtil.isMobile(mobile)) {
            UiUtils.showToastRes(R.string.tip_invalid_phone_num);
            return;
        }

        String email = UiUtils.getTrimmedText(emailEdit);
        if (!TextUtils.isEmpty(email) && !ValidatorUtil.isEmail(email)) {
            UiUtils.showToastRes(R.string.tip_invalid_email);
            return;
        }

        // The qq value is sent as typed, with no format check.
        String qq = UiUtils.getTrimmedText(qqEdit);

        // The student id comes from the session with no login check on this screen, and empty
        // optional fields are sent as empty strings.
        presenter.submitFeedback(StudentSession.getInstance().getStudentId(), feedType, feedContent, email, qq, mobile);

    }


    @Override
    public void onFeedbackSuccess() {
        UiUtils.showToastRes(R.string.tip_feedback_success);
        finish();
    }

    @Override
    public void onRequestFailed(int errCode, String errMsg) {
        // The server message is preferred, with a default failure text when it is empty; the form
        // stays open so the user can retry.
        if (!TextUtils.isEmpty(errMsg)) {
            UiUtils.showToast(errMsg);
        } else {
            UiUtils.showToastRes(R.string.tip_feedback_failed);
        }
    }

}
