/*
 * Carries the order details returned when an order is placed, as one OrderResDetail. The
 * annotation names this class as its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.OrderResDetail;

import org.xutils.http.annotation.HttpResponse;

//申请下单

@HttpResponse(parser = OrderResponse.class)
public class OrderResponse extends BaseCTBResponse {

    private OrderResDetail datas;

    public OrderResDetail getDatas() {
        return datas;
    }

    public void setDatas(OrderResDetail datas) {
        this.datas = datas;
    }
}
