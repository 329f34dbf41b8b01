/*
 * Runs the password-reset screen, where the user requests an SMS code for a phone number and then
 * submits a new password with that code. Tapping the code text asks the presenter to send a code;
 * on success a countdown driven by `countdownHandler` disables that text for 60 seconds. The reset
 * button checks the fields in order, hashes the password and hands everything to the presenter.
 * The view callbacks report each outcome, and `onDestroy` drops any pending countdown ticks.
 */
package com.zaltatro.stuctb.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.ctb.networks.utils.ValidatorUtil;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.ResetPasswordView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ResetPasswordPresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_reset_pwd)
public class ResetPwdActivity extends BaseActivity implements ResetPasswordView  {


    @ViewInject(R.id.phoneNumEdit)
    private EditText phoneEdit;

    @ViewInject(R.id.authCodeEdit)
    private EditText authCodeEdit;

    @ViewInject(R.id.authCodeGetText)
    private TextView authCodeText;

    @ViewInject(R.id.pwdEdit)
    private EditText passwordEdit;

    @ViewInject(R.id.confirmPwdEdit)
    private EditText confirmPasswordEdit;

    /**
     * Assigned only in createPresenter; both click handlers dereference it.
     */
    private ResetPasswordPresenter presenter;

    /**
     * Used as the `what` code of every countdown tick message.
     */
    public static final int INITIAL_VALUE = 0;
    public static final int AUTH_CODE_COUNTDOWN = 60;

    /**
     * Seconds left on the countdown; it is set back to 60 when the countdown ends, so the next
     * successful send starts over.
     */
    private int countdown = AUTH_CODE_COUNTDOWN;

    /**
     * Each tick decrements and reposts itself one second later, e.g. 60 → 59 shown, 1000 ms later
     * 58, and so on; when the count reaches 0 the original label returns and the text becomes
     * clickable again.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == INITIAL_VALUE) {
                countdown--;
                if (countdown > 0) {
                    authCodeText.setText(String.valueOf(countdown));
                    countdownHandler.sendEmptyMessageDelayed(INITIAL_VALUE, 1000);
                } else {
                    authCodeText.setText(getString(R.string.sign_up_get_auth_code));
                    authCodeText.setClickable(true);
                    countdown = AUTH_CODE_COUNTDOWN;
                }
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        presenter = new ResetPasswordPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.reset_pwd);
    }

    @Event(R.id.authCodeGetText)
    private void sendVCodeOnClick(View view) {
        Editable phoneEditable = phoneEdit.getText();
        // Only an empty field is rejected here, and the text is sent as typed.
        if (TextUtils.isEmpty(phoneEditable)) {
            UiUtils.showToastRes(R.string.tip_empty_phone_num);
            return;
        }
        presenter.sendVCode3(phoneEditable.toString());
    }

    @Event(R.id.resetPwdButton)
    private void resetPwdClick(View view) {
        // Checks run in order and each failure toasts and returns, so the user sees one message at
        // a time.
        String phoneNumber = UiUtils.getTrimmedText(phoneEdit);
        if (TextUtils.isEmpty(phoneNumber)) {
            UiUtils.showToastRes(R.string.tip_empty_phone_num);
            return;
        } else if (!ValidatorUtil.isMobile(phoneNumber)) {
            UiUtils.showToastRes(R.string.tip_invalid_phone_num);
            return;
        }
        String authCode = UiUtils.getTrimmedText(authCodeEdit);
        if (TextUtils.isEmpty(authCode)) {
            UiUtils.showToastRes(R.string.tip_empty_auth_code);
            return;
        }
        String password = UiUtils.getTrimmedText(passwordEdit);
        if (TextUtils.isEmpty(password)) {
            UiUtils.showToastRes(R.string.tip_empty_password);
            return;
        } else if (password.length() < 6 || password.length() > 16) {
            UiUtils.showToastRes(R.string.tip_invalid_password_length);
            return;
        }
        String confirmPassword = UiUtils.getTrimmedText(confirmPasswordEdit);
        if (TextUtils.isEmpty(confirmPassword)) {
            UiUtils.showToastRes(R.string.tip_empty_confirm_password);
            return;
        } else if (!password.equals(confirmPassword)) {
            UiUtils.showToastRes(R.string.tip_not_equal_confirm_password);
            return;
        }
        // The two entries are compared before hashing, and only the MD5 of the password goes to
        // the presenter.
        String pwdMd5 = APPUtil.toMD5(password.trim());
        presenter.resetPassword(phoneNumber, authCode, pwdMd5);
    }

    @Override
    public void onSendVCodeSuccess() {
        // The first tick is posted with no delay, so 59 replaces the 60 shown here almost
        // immediately.
        authCodeText.setText(String.valueOf(AUTH_CODE_COUNTDOWN));
        authCodeText.setClickable(false);
        countdownHandler.sendEmptyMessage(INITIAL_VALUE);
    }

    @Override
    public void onSendVCodeFailed(int errorCode, String errorMessage) {
        // A non-empty message from the failure is shown; otherwise a generic tip is shown.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.tip_get_auth_code_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResetPasswordSuccess() {
        Toast.makeText(getContext(), R.string.reset_pwd_success, Toast.LENGTH_LONG).show();
        // Closes the screen once the reset has succeeded.
        finish();
    }

    @Override
    public void onResetPasswordFailed(int errorCode, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.reset_pwd_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending tick, so the handler no longer updates views after
        // destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
