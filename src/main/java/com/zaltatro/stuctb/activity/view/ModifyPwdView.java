/*
 * Password change and login results; the login callbacks return a Student or an error, and
 * showError carries the remaining failures.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Student;

/**
 * PasswordPresenter的回调,由ModifyPwdActivity实现
 */
public interface ModifyPwdView extends BaseView {
    void showError(int errorCode, String message);

    void onPasswordModified();

    void onLoginSuccess(Student student);

    void onLoginError(int errorCode, String message);
}
