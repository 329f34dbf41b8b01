/*
 * Three requests, each with a code-and-message failure: a list of CT questions, a delete, and a
 * print that returns a PDF URL plus qNum and aNum.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

/**
 * CTTestPresenter2的回调,由SelectCTActivity实现
 */
public interface CTTestView2 extends BaseView {
    void onGetTestQuestionsSuccess(List<CT> data);

    void onGetTestQuestionsFailed(int code, String msg);

    void onDelCTSuccess();

    void onDelCTFailed(int code, String msg);

    void onPrintSuccess(String pdfUrl, int qNum, int aNum);

    void onPrintFailed(int code, String msg);
}
