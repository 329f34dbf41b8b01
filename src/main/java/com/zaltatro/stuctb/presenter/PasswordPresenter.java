/*
 * Changes the logged-in student's password and then logs in again with the new password to refresh
 * the stored student. modifyPassword saves the new password in a field and sends the change. When
 * the change succeeds, onEventMainThread writes that password to StudentSession and calls relogin.
 * relogin reads the session credentials and sends a login, and the login response then replaces
 * the session's student and token. The steps must run in this order for the second login to use
 * the new password.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.ModStudentPasswdResponse;
import com.zaltatro.ctb.networks.responses.StudentLoginResponse;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.ModifyPwdView;
import com.zaltatro.stuctb.utils.StudentSession;

import org.xutils.x;

public class PasswordPresenter extends BasePresenter {

    private ModifyPwdView view;

    /**
     * Set by modifyPassword and read only when the change succeeds, to update the session.
     */
    private String newPassword;

    public PasswordPresenter(ModifyPwdView view) {
        super(view);
        this.view = view;
    }

    public void modifyPassword(String oldPassword, String newPassword) {
        // When either password is empty, the method returns without a request and the view gets no
        // callback.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            return;
        }

        Student student = StudentSession.getInstance().getStudent();
        // Without a session student there is no id or token to send, so the view gets -1 and the
        // need-login message.
        if (student == null) {
            view.showError(-1, x.app().getString(R.string.tip_need_login));
            return;
        }

        this.newPassword = newPassword;

        requests.add(
                StudentAccountService.getInstance().modStudentPasswd(
                        student.getId(), oldPassword, newPassword, student.getToken()
                )
        );
    }

    public void relogin() {
        String account = StudentSession.getInstance().getLoginCode();
        String password = StudentSession.getInstance().getPassword();
        // When either stored credential is empty, no login is sent and the view gets no callback.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return;
        }

        requests.add(StudentAccountService.getInstance()
                .studentLogin(1, account, -1, password));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        if (object instanceof ModStudentPasswdResponse) {
            ModStudentPasswdResponse response = (ModStudentPasswdResponse) object;
            if (response.getRet() == 0) {
                view.onPasswordModified();

                // This must come before relogin, which reads the password back from the session.
                StudentSession.getInstance().setPassword(newPassword);

                //修改密码后重新登录
                relogin();
            } else {
                view.showError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof StudentLoginResponse) {
            StudentLoginResponse response = (StudentLoginResponse) object;
            if (response.getRet() == 0) {
                Student student = response.getDatas();

                // The token is copied from the response onto the student before it replaces the
                // session's student.
                student.setToken(response.getToken());
                StudentSession.getInstance().setStudent(student);/* 记录登录信息 */

                view.onLoginSuccess(response.getDatas());
            } else {
                view.onLoginError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
