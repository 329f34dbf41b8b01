/*
 * Reads the student's balance through PayService and recharges through ScoreService, routing each
 * reply to a CashToBoundsView. Both handles join the inherited list. Replies are matched by type,
 * so a QueryBalanceResponse started by WalletPresenter also reaches this view while both are
 * registered.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.QueryBalanceResponse;
import com.zaltatro.ctb.networks.responses.RechargeResponse;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.ctb.networks.service.ScoreService;
import com.zaltatro.stuctb.activity.view.CashToBoundsView;

import org.xutils.common.Callback.Cancelable;

public class RechargePresenter extends BasePresenter {

    private CashToBoundsView view;

    public RechargePresenter(CashToBoundsView view) {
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
        Cancelable queryBalanceRequest = PayService.getInstance().queryBalance(studentId, token);
        requests.add(queryBalanceRequest);
    }

    /**
     * 积分充值
     *
     * @param studentId
     * @param amount
     * @param token
     */
    public void recharge(int studentId, int amount, String token) {
        // amount is forwarded as an int without checks; a zero or negative value is left to the
        // service.
        Cancelable rechargeRequest = ScoreService.getInstance().recharge(studentId, amount, token);
        requests.add(rechargeRequest);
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
        } else if (object instanceof RechargeResponse) {
            RechargeResponse response = (RechargeResponse) object;
            if (response.getRet() == 0) {
                // On success the view gets both the balance and the total score carried in the
                // response.
                view.showRechargeResult(response.getBalance(), response.getTscore());
            } else {
                // Recharge failures use their own callback, separate from the onError used for
                // balance failures.
                view.onRechargeError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
