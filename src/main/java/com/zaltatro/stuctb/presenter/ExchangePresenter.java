/*
 * Sends a request to exchange a good for the student and reports the reply to the exchange view. A
 * ret of 0 passes the reply's tscore value to onExchangeSuccess; any other ret goes to
 * onExchangeFailed with its code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.ExchangeBusinessResponse;
import com.zaltatro.ctb.networks.responses.bean.Good;
import com.zaltatro.ctb.networks.service.ScoreService;
import com.zaltatro.stuctb.activity.view.ExchangeView;

/**
 * 兑换
 */
public class ExchangePresenter extends BasePresenter {

    private ExchangeView view;

    public ExchangePresenter(ExchangeView view) {
        super(view);
        this.view = view;
    }

    /*
    兑换
     */
    public void exchangeBusiness2(int stuId, Good good, String token) {
        // Only the good's id is sent, so good must not be null.
        requests.add(ScoreService.getInstance().exchangeBusiness(stuId, good.getId(), token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof ExchangeBusinessResponse) {
            ExchangeBusinessResponse response = (ExchangeBusinessResponse) event;
            if (response.getRet() == 0) {
                view.onExchangeSuccess(response.getTscore());
            } else {
                view.onExchangeFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
