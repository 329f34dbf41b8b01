/*
 * Callbacks for a goods list load and an exchange action, each paired with its own failure
 * callback taking a code and message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Good;

import java.util.List;

/**
 * GoodsPresenter的回调,由EstablishedActivity实现
 */
public interface EstablishedView extends BaseView {
    void showGoods(List<Good> goods);

    void onRequestFailed(int code, String message);

    void onExchangeSuccess();

    void onActionFailed(int code, String message);
}
