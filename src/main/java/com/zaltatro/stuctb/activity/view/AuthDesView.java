/*
 * Callbacks that deliver a student count, or an error code with its message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * ICodeRegCountPresenter2的回调,由AuthDesActivity实现
 */
public interface AuthDesView extends BaseView {
    void showICodeRegCount(int studentCount);

    void onError(int errorCode, String msg);
}
