/*
 * Callbacks for a list of CT items and for a hide request, each with a code-and-message error.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

/**
 * CTBPresenter的回调,由MainEditFragment实现
 */
public interface CTBView extends BaseView {
    void showCTB(List<CT> ctList);

    void showError(int errCode, String msg);

    void onHideCTSuccess();

    void onHideCTError(int errCode, String msg);
}
