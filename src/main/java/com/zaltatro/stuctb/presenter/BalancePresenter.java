/*
 * Requests a student's available balance through PayService and routes the QueryBalanceResponse to
 * the BalanceView. On ret 0 the response data goes to onGetBalanceSuccess; on any other ret, the
 * code and message go to onGetBalanceFailed.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.QueryBalanceResponse;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.stuctb.activity.view.BalanceView;

/** 学生可用额度余额
 */

public class BalancePresenter extends BasePresenter {

    private BalanceView view;

    public BalancePresenter(BalanceView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取学生可用额度余额
     * @param studentId：              用户Id
     * @param token：                  用户token
     */
    public void loadBalance(int studentId,  String token) {
        // The request is kept in the inherited requests list, and its reply is handled in
        // onEventMainThread.
        requests.add(PayService.getInstance().queryBalance(studentId,token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // A null event stops here, after the base class has already seen it.
        if (event == null) {
            return;
        }
        if (event instanceof QueryBalanceResponse) {
            QueryBalanceResponse response = (QueryBalanceResponse) event;
            if (response.getRet() == 0) {
                view.onGetBalanceSuccess(response.getDatas());
            } else {
                view.onGetBalanceFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
