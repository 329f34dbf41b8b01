/*
 * Loads a student's deal records through PayService and, before handing them to OrderDetailView,
 * marks where each new month starts. Records are walked in the order received. The first record of
 * each run with the same year-month gets isShowDealTime(true), and every record is tagged with its
 * year-month string. A reply with a nonzero ret passes its code and message to the view instead.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.QueryOrderDetailResponse;
import com.zaltatro.ctb.networks.responses.bean.DealDetail;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.activity.view.OrderDetailView;

import java.util.List;

/** 订单详情
 */

public class OrderDetailPresenter extends BasePresenter {

    private OrderDetailView view;

    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取订单详情
     *
     * @param studentId：              用户Id
     * @param token：                  用户token
     */
    public void loadOrderDetail(int studentId, String token) {
        requests.add(PayService.getInstance().queryOrderDetail(studentId, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof QueryOrderDetailResponse) {
            QueryOrderDetailResponse response = (QueryOrderDetailResponse) event;
            if (response.getRet() == 0) {
                List<DealDetail> dealDetails = response.getDatas();
                // If anything inside throws, the loop stops there and the list is still delivered,
                // with the remaining records left unmarked. A null list also lands here and
                // reaches the view as null.
                try {
                    // Holds the previous record's year-month. Its empty start makes the first
                    // record always show its date.
                    String dealTimeMonth = "";
                    for (DealDetail detail : dealDetails) {
                        // 显示交易日期
                        String dealTime = detail.getTtime();
                        // The parentheses make the + 1 numeric, so a getMonth result of 0 gives a
                        // month part of 1. Without them, the month and the 1 would be joined as
                        // text. The month is not zero-padded.
                        String tempDealTimeMonth = DateUtil.getYear(dealTime) + "-" + (DateUtil.getMonth(dealTime) + 1);
                        // Only a change of year-month starts a new group. For one header per
                        // month, records of the same month must arrive next to each other.
                        if (TextUtils.isEmpty(dealTimeMonth) || !dealTimeMonth.equals(tempDealTimeMonth)) {
                            dealTimeMonth = tempDealTimeMonth;
                            detail.isShowDealTime(true);
                        } else {
                            detail.isShowDealTime(false);
                        }
                        detail.settTimeMonth(dealTimeMonth);
                    }
                } catch (Exception e) {
                }
                view.onGetOrderDetailSuccess(dealDetails);
            } else {
                view.onGetOrderDetailFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
