/*
 * Payment outcome; the failure callback still receives the PayWeiXin object alongside the code and
 * message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.PayWeiXin;

/**
 * PayPresenter的回调,由PayOrderActivity实现
 */
public interface PayView extends BaseView {
    void onPaySuccess(PayWeiXin payInfo);

    void onPayFail(PayWeiXin payInfo, int errCode, String errMsg);
}
