/*
 * Lets a logged-in student change the bound phone number through VerifyPresenter. The user first
 * requests a verification code for a validated number, and the page then blocks further requests
 * for a 60-second countdown. On submit it sends the student id, the code, the number, the MD5 of
 * the trimmed password and the session token. The presenter answers through onVCodeSent,
 * showError, onModifySuccess or onModifyError. A missing student or token logs out and closes the
 * page, both on entry and on submit.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.ctb.networks.utils.ValidatorUtil;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.ModifyPhoneNumView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.VerifyPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_modify_phone_num)
public class ModifyPhoneNumActivity extends BaseActivity implements ModifyPhoneNumView {
    public static final int DEFAULT_REQUEST_CODE = 10001;

    public static final String EXTRA_REQUEST_CODE = "inputRequestCode";
    public static final String EXTRA_RESULT = "inputResult";

    @ViewInject(R.id.pwdEdit)
    private EditText pwdEdit;

    @ViewInject(R.id.phoneNumEdit)
    private EditText phoneNumEdit;

    @ViewInject(R.id.authCodeEdit)
    private EditText authCodeEdit;

    @ViewInject(R.id.authCodeGetText)
    private TextView authCodeGetText;

    private VerifyPresenter presenter;

    private int requestCode;

    public static final int COUNTDOWN_MSG = 0;
    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * Seconds left before another code can be requested. countdownHandler decrements it and resets
     * it to COUNTDOWN_SECONDS once it reaches zero.
     */
    private int countdown = COUNTDOWN_SECONDS;

    /**
     * Each COUNTDOWN_MSG tick lowers countdown by one and reposts itself after 1000 ms while the
     * value stays positive. Trace: onVCodeSent shows 60 and posts at once, so the first tick shows
     * 59. The tick that drops it to 0 restores the get-code label, makes the text clickable again
     * and resets countdown to 60, about 59 seconds after the start.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == COUNTDOWN_MSG) {
                countdown--;
                if (countdown > 0) {
                    authCodeGetText.setText(String.valueOf(countdown));
                    countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
                } else {
                    authCodeGetText.setText(getString(R.string.sign_up_get_auth_code));
                    authCodeGetText.setClickable(true);
                    countdown = COUNTDOWN_SECONDS;
                }
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        presenter = new VerifyPresenter(this);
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

        // Kept for onModifySuccess, which reports the result under this code.
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, DEFAULT_REQUEST_CODE);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.input_msg_page_name);
    }

    @Event(value = {R.id.sendVCodeBtn}, type = View.OnClickListener.class)
    private void sendVCodeOnClick(View view) {
        // An empty field and a number that ValidatorUtil.isMobile rejects each stop with their own
        // toast before any code is requested.
        Editable numEdit = phoneNumEdit.getText();
        if (TextUtils.isEmpty(numEdit)) {
            UiUtils.showToastRes(R.string.tip_empty_phone_num);
            return;
        }
        if (!ValidatorUtil.isMobile(numEdit.toString())) {
            UiUtils.showToastRes(R.string.tip_invalid_phone_num);
            return;
        }
        presenter.sendVCode(numEdit.toString());
    }

    @Event(value = {R.id.submitBtn}, type = View.OnClickListener.class)
    private void submitClick(View view) {
        // The session is read again here rather than reused from initData, so the submit carries
        // the current id and token. Without them the page logs out and closes.
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The checks run in a fixed order (password, phone empty, phone format, code) and stop at
        // the first failure, so each click shows at most one toast.
        Editable pwdEditText = pwdEdit.getText();
        if (TextUtils.isEmpty(pwdEditText)) {
            UiUtils.showToastRes(R.string.tip_empty_password);
            return;
        }

        Editable numEdit = phoneNumEdit.getText();
        if (TextUtils.isEmpty(numEdit)) {
            UiUtils.showToastRes(R.string.tip_empty_phone_num);
            return;
        }
        if (!ValidatorUtil.isMobile(numEdit.toString())) {
            UiUtils.showToastRes(R.string.tip_invalid_phone_num);
            return;
        }

        // Only the password is trimmed before APPUtil.toMD5 hashes it. The code and the phone
        // number are sent exactly as typed.
        Editable authCodeEditText = authCodeEdit.getText();
        if (TextUtils.isEmpty(authCodeEditText)) {
            UiUtils.showToastRes(R.string.tip_empty_auth_code);
            return;
        }

        // request
        presenter.modifyLoginInfo(student.getId(), authCodeEditText.toString(),
            numEdit.toString(), APPUtil.toMD5(pwdEditText.toString().trim()), student.getToken());
    }

    @Override
    public void onVCodeSent() {
        // The get-code text is made unclickable for the countdown. The first message goes out
        // without delay, so the handler takes over the text immediately.
        authCodeGetText.setText(String.valueOf(COUNTDOWN_SECONDS));
        authCodeGetText.setClickable(false);
        countdownHandler.sendEmptyMessage(COUNTDOWN_MSG);
    }

    @Override
    public void showError(int errorCode, String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.tip_get_auth_code_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onModifySuccess() {
        Intent intent = new Intent();
        // The number is read from the field at success time and returned under EXTRA_RESULT with
        // RESULT_OK.
        intent.putExtra(EXTRA_RESULT, phoneNumEdit.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        onActivityResult(requestCode, Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onModifyError(int errorCode, String message) {
        UiUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so countdownHandler no longer updates the views after the page is
        // destroyed.
        countdownHandler.removeMessages(COUNTDOWN_MSG);
        super.onDestroy();
    }
}
