/*
 * VCode sending and number change outcomes, each with a failure callback taking a code and
 * message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * VerifyPresenter的回调,由ModifyPhoneNumActivity实现
 */
public interface ModifyPhoneNumView extends BaseView {
    void onVCodeSent();

    void showError(int errorCode, String message);

    void onModifySuccess();

    void onModifyError(int errorCode, String message);
}
