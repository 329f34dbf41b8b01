/*
 * Sends a verification code to a phone number and then changes the student's login phone and
 * password with that code. Each method queues one request in the inherited requests collection.
 * onEventMainThread matches the code-sent and login-info responses by type and reports each one to
 * its own view callbacks.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.ModSUserLoginInfoResponse;
import com.zaltatro.ctb.networks.responses.SendVCodeResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.ModifyPhoneNumView;

public class VerifyPresenter extends BasePresenter {

    private ModifyPhoneNumView view;

    public VerifyPresenter(ModifyPhoneNumView view) {
        super(view);
        this.view = view;
    }

    public void sendVCode(String phone) {
        // Only the phone number varies; 3, 1 and 2 are fixed arguments.
        requests.add(CommonService.getInstance().sendVCode(3, 1, phone, 2));
    }

    public void modifyLoginInfo(int stuId, String vCode, String phone, String psw, String sToken) {
        // The code, phone, password and token all pass through unchanged.
        requests.add(StudentAccountService.getInstance().modSUserLoginInfo(stuId, vCode, phone, psw, sToken));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // A null object is ignored without any callback.
        if (object == null) {
            return;
        }

        if (object instanceof SendVCodeResponse) {
            SendVCodeResponse response = (SendVCodeResponse) object;
            if (response.getRet() == 0) {
                view.onVCodeSent();
            } else {
                // A failure to send the code goes to the general showError, while a failed modify
                // goes to onModifyError.
                view.showError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof ModSUserLoginInfoResponse) {
            ModSUserLoginInfoResponse response = (ModSUserLoginInfoResponse) object;
            if (response.getRet() == 0) {
                view.onModifySuccess();
            } else {
                view.onModifyError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
