/*
 * Two steps, sending a VCode and resetting the password, each with success and failure callbacks.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * ResetPasswordPresenter的回调,由ResetPwdActivity实现
 */
public interface ResetPasswordView extends BaseView {
    void onSendVCodeFailed(int errorCode, String errorMessage);

    void onSendVCodeSuccess();

    void onResetPasswordSuccess();

    void onResetPasswordFailed(int errorCode, String errorMessage);
}
