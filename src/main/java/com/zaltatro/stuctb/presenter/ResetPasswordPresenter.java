/*
 * Drives a password reset by phone. sendVCode3 asks for a verification code to be sent to the
 * given number, and resetPassword sends the user name, that code and the new password. Reply
 * events go to the reset view, and a successful reset also logs the student session out through
 * goToLogin.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.ResetStudentPasswdResponse;
import com.zaltatro.ctb.networks.responses.SendVCodeResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.ResetPasswordView;
import com.zaltatro.stuctb.utils.StudentSession;

public class ResetPasswordPresenter extends BasePresenter {
    private ResetPasswordView view;

    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
        this.view = view;
    }

    public void sendVCode3(String mobilePhone) {
        // This differs from the SchoolSegmentPresenter call only in the first argument: 2 here
        // against 1 there.
        requests.add(CommonService.getInstance().sendVCode(2, 1, mobilePhone, 2));
    }

    public void resetPassword(String username, String vCode,String upassword) {
        // No token is sent with this request.
        requests.add(StudentAccountService.getInstance().resetStudentPasswd(username, vCode,upassword));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            // A null event is always reported as a verification-code failure with ret -1 and an
            // empty message, even while a reset request is pending.
            view.onSendVCodeFailed(-1, "");
            return;
        }

        if (event instanceof SendVCodeResponse) {
            SendVCodeResponse response = (SendVCodeResponse) event;
            if (response.getRet() == 0) {
                view.onSendVCodeSuccess();
            } else {
                view.onSendVCodeFailed(response.getRet(), response.getRetInfo());
            }

        } else if (event instanceof ResetStudentPasswdResponse) {
            ResetStudentPasswdResponse response = (ResetStudentPasswdResponse) event;
            if (response.getRet() == 0) {
                // The view hears of the successful reset and closes, back to the login screen
                // that opened it; then the session is dropped.
                view.onResetPasswordSuccess();
                goToLogin();
            } else {
                view.onResetPasswordFailed(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void goToLogin() {
        // The session is cleared, so the login screen under the reset holds no old login.
        StudentSession.getInstance().logout();
    }
}
