/*
 * Exchange outcome: the user's score on success, or a code and reason.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * ExchangePresenter的回调,由BoundsExchangeFragment实现
 */
public interface ExchangeView extends BaseView {
    void onExchangeSuccess(int userScore);

    void onExchangeFailed(int ret, String reason);
}
