/*
 * Print outcome: a PDF URL and two counts, or an error code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * PrintPageNumPresenter的回调
 */
public interface PrintPageView extends BaseView {
    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFail(int errorCode, String msg);
}
