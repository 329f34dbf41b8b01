/*
 * Review print outcome: a PDF URL with two counts, or an error code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * PrintReviewPresenter的回调
 */
public interface PrintReviewView extends BaseView {
    void onPrintReviewSuccess(String pdfUrl, int num, int pageNum);

    void onPrintReviewFail(int errorCode, String msg);
}
