/*
 * Delivers a DealDetail list, or an error code and message when the request fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.DealDetail;

import java.util.List;

/**
 * OrderDetailPresenter的回调
 */
public interface OrderDetailView extends BaseView {
    void onGetOrderDetailSuccess(List<DealDetail> dealDetails);

    void onGetOrderDetailFailed(int errorCode, String msg);
}
