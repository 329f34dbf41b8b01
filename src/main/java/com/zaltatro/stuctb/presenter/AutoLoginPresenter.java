/*
 * Logs the student in again using the login code and password stored in StudentSession, then
 * reports the login result to the view. The request from autoLogin is added to the inherited
 * requests collection, and the matching StudentLoginResponse comes back through onEventMainThread,
 * where ret 0 means success.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.StudentLoginResponse;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.AutoLoginView;
import com.zaltatro.stuctb.utils.StudentSession;

public class AutoLoginPresenter extends BasePresenter {

    private AutoLoginView view;

    public AutoLoginPresenter(AutoLoginView view) {
        super(view);
        this.view = view;
    }

    public void autoLogin() {
        String account = StudentSession.getInstance().getLoginCode();
        String password = StudentSession.getInstance().getPassword();
        // Both stored values must be non-empty. If either is missing, no request is sent and the
        // view gets no callback at all.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            requests.add(StudentAccountService.getInstance()
                    .studentLogin(1, account, -1, password));
        }
    }

    /**
     * This override does not call super.onEventMainThread, unlike the other presenters in this
     * package.
     */
    @Override
    public void onEventMainThread(Object object) {
        if (object == null) {
            return;
        }

        if (object instanceof StudentLoginResponse) {
            StudentLoginResponse response = (StudentLoginResponse) object;
            if (response.getRet() == 0) {
                view.onAutoLoginSuccess(response.getDatas());
            } else {
                view.onAutoLoginError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
