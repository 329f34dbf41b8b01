/*
 * Delivers a StudentTrade list, or an error code and message when the trade query fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.StudentTrade;

import java.util.List;

/**
 * TradePresenter的回调,由StuTradeActivity实现
 */
public interface StudentTradeView extends BaseView {
    void onQueryTradeSuccess(List<StudentTrade> trades);

    void onQueryTradeFailed(int code, String message);
}
