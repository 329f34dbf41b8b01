/*
 * Three requests for an order screen: a goods query, placing an order and a Kefu lookup returning
 * one string, each with a failure callback taking a result code and description.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Good;
import com.zaltatro.ctb.networks.responses.bean.OrderResDetail;

import java.util.List;

/**
 * PayPresenter2的回调,由SubmitOrderActivity实现
 */
public interface PayView2 extends BaseView {
    void onQueryGoodsSuccess(List<Good> goodList);

    void onQueryGoodsFailed(int resCode, String description);

    void onOrderSuccess(OrderResDetail orderDetail);

    void onOrderFailed(int resCode, String description);

    void onGetKefuSuccess(String qq);

    void onGetKefuFailed(int resCode, String description);
}
