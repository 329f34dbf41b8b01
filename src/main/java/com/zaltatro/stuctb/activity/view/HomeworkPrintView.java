/*
 * Print outcome: a PDF URL and two counts, or an error code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * HomeworkPrintPresenter的回调
 */
public interface HomeworkPrintView extends BaseView {
    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFailed(int errorCode, String msg);
}
