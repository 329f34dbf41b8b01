/*
 * Registration ends in onRegisterSuccess with a studentId string, or in onError.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * RegisterPresenter的回调,由ConfirmSignUpMsgActivity实现
 */
public interface ConfirmSignUpView extends BaseView {
    void onRegisterSuccess(String studentId);

    void onError(int errCode, String error);
}
