/*
 * Callbacks for showing the WalletBalance and for a cash-out application, each paired with a
 * code-and-message error.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.WalletBalance;

/**
 * WalletPresenter的回调,由CashOutActivity实现
 */
public interface CashOutView extends BaseView {
    void showBalance(WalletBalance balanceInfo);

    void onError(int code, String msg);

    void onCashApplySuccess();

    void onCashApplyError(int code, String msg);
}
