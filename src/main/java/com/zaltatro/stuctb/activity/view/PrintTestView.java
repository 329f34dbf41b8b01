/*
 * Loads ReviewExecTest filter entries and reports a print result whose third value is a print type
 * rather than a page count; both have failure callbacks.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.ReviewExecTest;

import java.util.List;

/**
 * TestReviewPresenter的回调,由PrintByCustomTestReviewActivity实现
 */
public interface PrintTestView extends BaseView {
    void onFilterLoaded(List<ReviewExecTest> reviewExecTests);

    void onRequestFailed(int errorCode, String error);

    void onPrintSuccess(String pdfUrl, int num, int printType);

    void onPrintFailed(int errorCode, String error);
}
