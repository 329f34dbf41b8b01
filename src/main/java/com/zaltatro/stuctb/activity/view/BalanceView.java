/*
 * Callbacks for a wallet balance query: the WalletBalance on success, or a code and message on
 * failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.WalletBalance;

/**
 * BalancePresenter的回调,由WalletActivity实现
 */
public interface BalanceView extends BaseView {
    void onGetBalanceSuccess(WalletBalance walletBalance);

    void onGetBalanceFailed(int code, String message);
}
