/*
 * Loads the reasons as SystemParam entries and reports a print outcome with a PDF URL and two
 * counts; each path has its own failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.SystemParam;

import java.util.List;

/**
 * ReasonPresenter的回调,由PrintCTBByErrorReasonActivity实现
 */
public interface PrintErrorReasonView extends BaseView {
    void onReasonsLoaded(List<SystemParam> reasons);

    void onRequestFailed(int code, String msg);

    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFailed(int code, String msg);
}
