/*
 * Callbacks ending an automatic login: the logged-in Student on success, or an error code and
 * message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Student;

/**
 * AutoLoginPresenter的回调,由MainActivity实现
 */
public interface AutoLoginView extends BaseView {
    void onAutoLoginSuccess(Student student);

    void onAutoLoginError(int code, String errMsg);
}
