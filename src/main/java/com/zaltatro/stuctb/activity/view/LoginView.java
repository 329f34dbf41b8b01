/*
 * Login outcome: the Student with two scores and a tips string, or an error code and message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Student;

/**
 * LoginPresenter的回调,由LoginActivity实现
 */
public interface LoginView extends BaseView {
    void onLoginError(int errorCode, String msg);

    void onLoginSuccess(Student student,int aScore,int tScore,String tips);
}
