/*
 * Lists goods and exchanges one for a student, reporting to an EstablishedView. queryGoods and
 * exchangeGood each queue a request in the inherited requests collection. onEventMainThread passes
 * every response to the base class, then shows the goods on a successful QueryGoodsResponse or
 * confirms a successful ExchangeBusinessResponse. A failed query goes to onRequestFailed and a
 * failed exchange to onActionFailed, so the view can tell load errors from action errors.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.ExchangeBusinessResponse;
import com.zaltatro.ctb.networks.responses.QueryGoodsResponse;
import com.zaltatro.ctb.networks.responses.bean.Good;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.stuctb.activity.view.EstablishedView;

/**
 * 商品列表
 */
public class GoodsPresenter extends BasePresenter {

    private EstablishedView view;

    public GoodsPresenter(EstablishedView view) {
        super(view);
        this.view = view;
    }

    /**
     * 查询商品
     */
    public void queryGoods() {
        // Goods are always queried with type 4.
        int type = 4;
        requests.add(PayService.getInstance().queryGoods(type));
    }


    /**
     * 兑换商品
     *
     * @param studentId 学生id
     * @param good      兑换的商品
     */
    public void exchangeGood(int studentId, Good good, String token) {
        // Only the good's id is sent, as a string, so good must not be null.
        requests.add(PayService.getInstance().exchangeBusiness(studentId, String.valueOf(good.getId()),
                token));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        // Each response type maps to its own success and failure callbacks; any other type is
        // ignored.
        if (response instanceof QueryGoodsResponse) {
            QueryGoodsResponse rsp = (QueryGoodsResponse) response;
            if (0 == rsp.getRet()) {
                view.showGoods(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof ExchangeBusinessResponse) {
            ExchangeBusinessResponse rsp = (ExchangeBusinessResponse) response;
            if (0 == rsp.getRet()) {
                view.onExchangeSuccess();
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
