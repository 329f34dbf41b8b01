/*
 * Reads the student's balance and submits a cash application, both through PayService, routing
 * each reply to a CashOutView. Both handles join the inherited list for cancelling on destroy.
 * Replies are matched by type only, so a QueryBalanceResponse started by RechargePresenter also
 * reaches this view while both are registered.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.CashApplyResponse;
import com.zaltatro.ctb.networks.responses.QueryBalanceResponse;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.stuctb.activity.view.CashOutView;

import org.xutils.common.Callback.Cancelable;

public class WalletPresenter extends BasePresenter {

    private CashOutView view;

    public WalletPresenter(CashOutView view) {
        super(view);
        this.view = view;
    }

    /**
     * 余额查询
     *
     * @param studentId
     * @param token
     */
    public void loadBalance(int studentId, String token) {
        // Same balance call as RechargePresenter.loadBalance; the reply type is shared with it.
        Cancelable queryBalanceRequest = PayService.getInstance().queryBalance(studentId, token);
        requests.add(queryBalanceRequest);
    }

    /**
     * 兑换现金
     *
     * @param studentId
     * @param amount
     * @param token
     */
    public void applyCash(int studentId, int amount, String token) {
        // studentId and amount are sent as ints, unchanged.
        Cancelable cashApplyRequest = PayService.getInstance().cashApply(studentId, amount, token);
        requests.add(cashApplyRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        if (object instanceof QueryBalanceResponse) {
            QueryBalanceResponse response = (QueryBalanceResponse) object;
            if (response.getRet() == 0) {
                view.showBalance(response.getDatas());
            } else {
                view.onError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof CashApplyResponse) {
            CashApplyResponse response = (CashApplyResponse) object;
            if (response.getRet() == 0) {
                // Success carries no data to the view; no new balance is read from this response.
                view.onCashApplySuccess();
            } else {
                // Cash failures use their own callback, apart from the onError used for balance
                // failures.
                view.onCashApplyError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
