/*
 * Loads a test's questions as Topic items and reports a print result with a PDF URL and two
 * counts; each has a failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.List;

/**
 * TestInfoPresenter2的回调,由TestQuestionActivity实现
 */
public interface TestInfoView2 extends BaseView {
    void onGetTestInfoSuccess(List<Topic> questions);

    void onGetTestInfoFailed(int errno, String errMsg);

    void onPrintTestSuccess(String pdfURL, int num, int pageNum);

    void onPrintTestFailed(int errno, String errMsg);
}
