/*
 * Callbacks for three requests on a list screen: loading DayQuestion items, a hide action and a
 * print; each pairs a success with a code-and-message failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.DayQuestion;

import java.util.List;

/**
 * DqCtbPresenter的回调,由CTMrytListActivity实现
 */
public interface DayQuestionListView2 extends BaseView {
    void showDqCtb(List<DayQuestion> list);

    void onError(int code, String msg);

    void onHideSuccess();

    void onHideError(int code, String msg);

    void showPrintResult(String pdfURL, int ctCount, int errorCount);

    void onPrintError(int code, String msg);
}
