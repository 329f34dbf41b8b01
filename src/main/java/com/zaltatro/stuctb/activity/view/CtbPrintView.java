/*
 * Reports a print request's outcome: a PDF URL with two counts on success, or a code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * CtbPrintPresenter的回调,由PrintCTBAgainActivity实现
 */
public interface CtbPrintView extends BaseView {
    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onRequestFailed(int code, String msg);
}
