/*
 * Login screen with two paths. When started with a loginCode extra, it stores adminId in
 * NetWorkLibConfig and logs in at once with the MD5 of a fixed string as the password. Otherwise
 * it pre-fills the last login phone, stops JPush delivery and waits for the phone-and-password
 * form. LoginPresenter reports back through onLoginSuccess, which broadcasts a login action and
 * opens MainActivity with scores and tips, or through onLoginError. Pressing back also tells
 * MainActivity to exit the app.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.activity.SettingPageActivity;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.ctb.networks.utils.ValidatorUtil;
import com.zaltatro.stuctb.EDUApplication;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.LoginView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.LoginPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 登录页面
 */

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements LoginView {

    @ViewInject(R.id.numInputText)
    private EditText phoneInput;
    @ViewInject(R.id.pwdInputEdit)
    private EditText pwdInput;
    private LoginPresenter presenter;

    /**
     * A phone field equal to this value opens SettingPageActivity instead of logging in; its
     * result is applied in onActivityResult.
     */
    private final static String DEBUG_PHONE = "6688998866";

    @Override
    public BasePresenter createPresenter() {
        presenter = new LoginPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreateData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            String loginCode = intent.getStringExtra("loginCode");
            int adminId = intent.getIntExtra("adminId", -1);
            if (!TextUtils.isEmpty(loginCode)) {
                // Written even when adminId is absent, so a login-code start without it stores -1.
                NetWorkLibConfig.ADMIN_ID = adminId;
                presenter.login(loginCode, APPUtil.toMD5("LOGIN_CODE_PASSWORD"));
                // Returning here skips the phone pre-fill and the stopPush call below for the
                // login-code path.
                return;
            }
        }

        // 不是登录码登录，则填入上次登录的手机号
        String loginCode = StudentSession.getInstance().getLoginCode();
        if (!TextUtils.isEmpty(loginCode)) {
            phoneInput.setText(loginCode);
        }

        // 停止接收推送消息
        JPushInterface.stopPush(context);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.login_in);
    }

    @Event(value = R.id.resetPwd, type = View.OnClickListener.class)
    private void resetPwdClick(View view) {
        Intent resetPwdIntent = new Intent(getContext(), ResetPwdActivity.class);
        startActivity(resetPwdIntent);
    }

    @Event(value = R.id.loginBtn, type = View.OnClickListener.class)
    private void loginBtnClick(View view) {
        Editable phone = phoneInput.getText();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showToastRes(R.string.tip_empty_phone_num);
            return;
        }
        // Checked before the mobile-number format check, so this value reaches the settings page
        // whether or not it would validate as a phone number.
        if(phone.toString().trim().equals(DEBUG_PHONE)){
            Intent it = new Intent(context, SettingPageActivity.class);
            startActivityForResult(it, 1008610);
            return;
        }
        if (!ValidatorUtil.isMobile(phone.toString().trim())) {
            UiUtils.showToastRes(R.string.tip_invalid_phone_num);
            return;
        }

        Editable pwd = pwdInput.getText();
        if (TextUtils.isEmpty(pwd)) {
            UiUtils.showToastRes(R.string.tip_empty_password);
            return;
        }

        // Both fields are trimmed, and the password is passed only as its MD5 hash.
        presenter.login(phone.toString().trim(), APPUtil.toMD5(pwd.toString().trim()));
    }

    @Event(value = R.id.signInBtn, type = View.OnClickListener.class)
    private void signInClick(View v) {
        Intent signUpIt = new Intent(getContext(), SignUpActivity.class);
        startActivity(signUpIt);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Matches the request code used when the settings page was opened; data is read without a
        // null check once RESULT_OK has arrived.
        if(requestCode == 1008610) {
            boolean isDebugMode = data.getBooleanExtra("isDebugMode", false);
           EDUApplication.getInstance().setDebugMode(isDebugMode);
        }
    }

    /**
     * Besides the default back handling, this starts MainActivity with exitApp set to true and
     * broadcasts action.exit for any other listening screens.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        // 回退时通知 MainActivity 退出应用
        setResult(RESULT_CANCELED);
        Intent i= new Intent(this, MainActivity.class);
        i.putExtra("exitApp",true);
        startActivity(i);

        Intent in = new Intent();
        in.setAction("action.exit");
        sendBroadcast(in);
    }

    @Override public void onNetworkError(int errorCode, String msg) {
        super.onNetworkError(errorCode, msg);
        UiUtils.showToastRes(R.string.tip_network_not_available);
    }

    /**
     * A null student does nothing. Otherwise the page marks RESULT_OK, announces the login by
     * broadcast, records the sign-in with Umeng by student id, then finishes and opens
     * MainActivity with the scores and tips.
     */
    @Override public void onLoginSuccess(Student student,int aScore,int tScore,String tips) {
        if (student != null) {
            UiUtils.showToastRes(R.string.tip_sign_in_success);
            setResult(RESULT_OK);
            sendBroadcast(new Intent("com.zaltatro.stuctb.login"));

            MobclickAgent.onProfileSignIn(String.valueOf(student.getId()));
            finish();
            Intent i= new Intent(this, MainActivity.class);
            i.putExtra("ascore",aScore);
            i.putExtra("tscore",tScore);
            i.putExtra("tips",tips);
            startActivity(i);
        }
    }

    @Override
    public void onLoginError(int errorCode, String msg) {
        // Shows the presenter's message when there is one, otherwise the default sign-in-failed
        // text.
        if (!TextUtils.isEmpty(msg)) {
            UiUtils.showToast(msg);
        } else {
            UiUtils.showToastRes(R.string.tip_sign_in_failed);
        }
    }
}
