/*
 * Delivers three counts in one call, or an error code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * ICodeRegCountPresenter的回调,由InviteActivity实现
 */
public interface ICodeRegCountView extends BaseView {
    void showICodeRegCount(int regSuccessCount, int inviteSuccessCount, int usedCount);

    void onRequestFailed(int errorCode, String msg);
}
