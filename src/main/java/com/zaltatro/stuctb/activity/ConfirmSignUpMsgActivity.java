/*
 * Shows the sign-up details collected on earlier screens and submits the registration when the
 * user confirms. initData copies each field from the launching intent into both a field and its
 * label. The complete button passes those same fields to the presenter. The presenter answers
 * through onRegisterSuccess, which returns RESULT_OK and closes the screen, or through onError,
 * which keeps the screen open.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.ConfirmSignUpView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.RegisterPresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_confirm_sign_up_msg)
public class ConfirmSignUpMsgActivity extends BaseActivity implements ConfirmSignUpView {

    @ViewInject(R.id.studentNameText)
    private TextView studentNameText;
    @ViewInject(R.id.phoneNumText)
    private TextView phoneNumText;
    @ViewInject(R.id.schoolNameText)
    private TextView schoolNameText;
    @ViewInject(R.id.gradeNameText)
    private TextView gradeNameText;
    @ViewInject(R.id.classNameText)
    private TextView classNameText;
    @ViewInject(R.id.inviteCodeLayout)
    private LinearLayout inviteCodeLayout;
    @ViewInject(R.id.inviteCodeText)
    private TextView inviteCodeText;


    private String studentName;
    /**
     * Only displayed, never sent with the registration.
     */
    private int grade;
    private int classId;
    private String className;
    private String phoneNum;
    /**
     * Carried through from the intent unchanged and only passed to register.
     */
    private String md5Pwd;
    private int schoolId;
    private String schoolName;
    private String authCode;
    private String inviteCode;//邀请码

    private RegisterPresenter presenter;


    @Override
    public BasePresenter createPresenter() {
        presenter = new RegisterPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent there is nothing to confirm, so the screen backs out as cancelled.
        if (intent == null) {
            onBackPressed();
            return;
        }

        studentName = intent.getStringExtra("studentName");
        studentNameText.setText(studentName);

        grade = intent.getIntExtra("grade", -1);
        // A missing "grade" extra shows as "-1" followed by the grade suffix.
        gradeNameText.setText(grade + getString(R.string.sign_up_grade_str));

        classId = intent.getIntExtra("classId", -1);
        className = intent.getStringExtra("className");
        classNameText.setText(className);

        phoneNum = intent.getStringExtra("phoneNum");
        phoneNumText.setText(phoneNum);

        md5Pwd = intent.getStringExtra("md5Pwd");

        schoolId = intent.getIntExtra("schoolId", -1);
        schoolName = intent.getStringExtra("schoolName");
        schoolNameText.setText(schoolName);

        authCode = intent.getStringExtra("authCode");
        // The key is "InviteCode", with a capital I, unlike the other extras.
        inviteCode = intent.getStringExtra("InviteCode");
        // The invite row is hidden when there is no code; otherwise only its text is filled.
        if (TextUtils.isEmpty(inviteCode)) {
            inviteCodeLayout.setVisibility(View.GONE);
        } else {
            inviteCodeText.setText(inviteCode);
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.sign_up_msg_confirm);
    }

    @Event(value = R.id.completeSignUpBtn, type = View.OnClickListener.class)
    private void completeSignUpBtnOnClick(View v) {
        presenter.register(studentName, classId, className,
                phoneNum, md5Pwd, schoolId, schoolName, authCode, inviteCode);
    }

    @Override
    public void onRegisterSuccess(String studentId) {
        UiUtils.showToastRes(R.string.tip_sign_up_success);
        // RESULT_OK tells the calling screen that registration went through.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void onError(int errCode, String error) {
        // A server message is preferred; a blank one falls back to the generic sign-up failure
        // text.
        if (!TextUtils.isEmpty(error)) {
            UiUtils.showToast(error);
        } else {
            UiUtils.showToastRes(R.string.tip_sign_up_failed);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }
}
