/*
 * Submits a payment for an order and reports the outcome to the view from the reply handler.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.PayResponse;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.stuctb.activity.view.PayView;

public class PayPresenter extends BasePresenter {
    private PayView view;

    public PayPresenter(PayView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof PayResponse) {
            PayResponse response = (PayResponse) o;
            if (response.getRet() == 0) {
                view.onPaySuccess(response.getDatas());
            } else {
                // Unlike most handlers here, the failure path also passes the reply's data, so the
                // view gets that data on both outcomes.
                view.onPayFail(response.getDatas(), response.getRet(), response.getRetInfo());
            }
        }
    }

    public void pay(int studentId, String payType, String orderNum, String token) {
        // payType and orderNum go to the service unchanged as strings.
        requests.add(PayService.getInstance().pay(studentId, payType, orderNum, token));
    }

}
