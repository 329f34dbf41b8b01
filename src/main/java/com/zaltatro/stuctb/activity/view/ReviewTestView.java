/*
 * Print outcome: a PDF URL and two counts, or an error code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * ReviewTestPresenter的回调
 */
public interface ReviewTestView extends BaseView {
    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onRequestFailed(int errorCode, String msg);
}
