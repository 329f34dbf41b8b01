/*
 * Three requests, each with an error callback: a CT list, a hide action, and a print returning a
 * ctbNum string, pageNum and pageSize.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

/**
 * CtbPresenter的回调,由HiddenCTListActivity、CTListActivity实现
 */
public interface CTListView2 extends BaseView {
    void showMyCtb(List<CT> cts);

    void onError(int errCode, String errMsg);

    void onHideSuccess();

    void onHideError(int errCode, String errMsg);

    void showPrintResult(String ctbNum, int pageNum, int pageSize);

    void onPrintError(int code, String msg);
}
