/*
 * Callbacks for showing the WalletBalance and for a recharge whose result carries bounsCount and
 * totalScore, each paired with a code-and-message error.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.WalletBalance;

/**
 * RechargePresenter的回调,由CashToBoundsActivity实现
 */
public interface CashToBoundsView extends BaseView {
    void showBalance(WalletBalance balanceInfo);

    void onError(int code, String msg);

    void showRechargeResult(int bounsCount, int totalScore);

    void onRechargeError(int code, String msg);
}
