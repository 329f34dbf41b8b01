/*
 * Registers a new student through StudentAccountService from the sign-up details and reports the
 * outcome to a ConfirmSignUpView. The request handle joins the inherited list so destroy can
 * cancel it, and the reply arrives on the event bus.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.RegStudentResponse;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.ConfirmSignUpView;

import org.xutils.common.Callback.Cancelable;

public class RegisterPresenter extends BasePresenter {

    private ConfirmSignUpView view;

    public RegisterPresenter(ConfirmSignUpView view) {
        super(view);
        this.view = view;
    }

    public void register(String studentName, int classId, String className, String phone, String password, int schoolId, String schoolName, String verifyCode, String inviteCode) {
        // All nine values, the password included, are passed to the service as given; nothing is
        // validated here.
        Cancelable regStudentRequest = StudentAccountService.getInstance().regStudent(studentName, classId, className, phone, password, schoolId, schoolName, verifyCode, inviteCode);
        requests.add(regStudentRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        if(object instanceof RegStudentResponse){
            RegStudentResponse response = (RegStudentResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                // Success hands the new student id from the response to the view.
                view.onRegisterSuccess(response.getStudentID());
            } else {
                view.onError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
