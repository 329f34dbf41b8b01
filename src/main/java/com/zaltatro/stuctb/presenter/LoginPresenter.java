/*
 * Logs a student in with an account and password and, on success, saves the login into
 * StudentSession before telling the view. login keeps the credentials in fields and queues the
 * request. onEventMainThread reads those fields when the StudentLoginResponse arrives, so the
 * values saved are always those of the latest login call.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.StudentLoginResponse;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.LoginView;
import com.zaltatro.stuctb.utils.StudentSession;

import org.xutils.common.util.LogUtil;

public class LoginPresenter extends BasePresenter {

    private LoginView view;

    /**
     * Kept only so they can be written to the session once the response succeeds.
     */
    private String account;
    private String password;

    public LoginPresenter(LoginView view) {
        super(view);
        this.view = view;
    }

    public void login(String account, String password) {
        this.account = account;
        this.password = password;

        // The account and password go into the second and fourth arguments; 1 and -1 are fixed.
        requests.add(StudentAccountService.getInstance()
                .studentLogin(1, account, -1, password));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // Unlike most presenters here, a null object is reported to the view as a login error with
        // ret -1 and an empty message.
        if (object == null) {
            LogUtil.d("object is null when receive event bus result!");
            view.onLoginError(-1, "");
            return;
        }

        if (object instanceof StudentLoginResponse) {
            StudentLoginResponse response = (StudentLoginResponse) object;
            if (response.getRet() == 0) {
                Student student = response.getDatas();
                // The session is updated only when a student came back. onLoginSuccess below is
                // called either way, so it can receive null.
                if (student != null) {
                    StudentSession.getInstance().setLoggedIn(true);
                    StudentSession.getInstance().setLoginCode(account);
                    StudentSession.getInstance().setPassword(password);

                    // The token arrives on the response, not on the student, so it is copied onto
                    // the student before that student is stored in the session.
                    student.setToken(response.getToken());
                    StudentSession.getInstance().setStudent(student);/* 记录登录信息 */
                }
                view.onLoginSuccess(student, response.getAscore(), response.getTscore(),
                        response.getTips());
            } else {
                view.onLoginError(response.getRet(), response.getRetInfo());
            }
        }

    }
}
