/*
 * Backs a purchase screen: it asks for the goods list, places a buy order and fetches the
 * customer-service parameter stored under "kefu", then routes the three kinds of reply to the pay
 * view. Each reply follows the same rule: ret 0 goes to the success callback and anything else to
 * the failure callback with ret and retInfo. The one exception is that a successful "kefu" reply
 * without params also counts as a failure.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.constants.NetWorkConstants;
import com.zaltatro.ctb.networks.request.bean.OrderReqDetail;
import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.OrderResponse;
import com.zaltatro.ctb.networks.responses.QueryGoodsResponse;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.PayView2;

import org.xutils.x;

import java.util.List;

public class PayPresenter2 extends BasePresenter {
    private PayView2 view;

    public PayPresenter2(PayView2 view) {
        super(view);
        this.view = view;
    }

    public void queryGoods() {
        requests.add(PayService.getInstance().queryGoods(1));
    }

    public void order2(int studentId, List<OrderReqDetail> orders, int totalPrice, String token) {
        // The deal type is fixed to NetWorkConstants.DEAL_TYPE_BUY. totalPrice is sent as given
        // and is not checked against the order lines.
        requests.add(PayService.getInstance().order(studentId, orders, NetWorkConstants.DEAL_TYPE_BUY, totalPrice, token));
    }

    public void getKefuParam() {
        requests.add(CommonService.getInstance().getSysParam("kefu", 1, 10));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof QueryGoodsResponse) {
            QueryGoodsResponse response = (QueryGoodsResponse) event;
            if (response.getRet() == 0) {
                view.onQueryGoodsSuccess(response.getDatas());
            } else {
                view.onQueryGoodsFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof OrderResponse) {
            OrderResponse response = (OrderResponse) event;
            if (response.getRet() == 0) {
                view.onOrderSuccess(response.getDatas());
            } else {
                view.onOrderFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof GetSystemParamResponse) {
            // Any system param reply reaching this presenter is treated as the "kefu" answer.
            GetSystemParamResponse response = (GetSystemParamResponse) event;
            if (response.getRet() == 0) {
                // Only the first param's value is used. A successful reply without any param is
                // reported as a failure.
                List<SystemParam> params = response.getDatas();
                if (params != null && params.size() > 0) {
                    SystemParam param = params.get(0);
                    view.onGetKefuSuccess(param.getSvalue());
                } else {
                    // The empty case has no server code, so it is reported with ret -1 and a
                    // message read from the app's string resources through x.app().
                    view.onGetKefuFailed(-1, x.app().getString(R.string.tip_get_service_qq_failed));
                }
            } else {
                view.onGetKefuFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
