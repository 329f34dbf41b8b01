/*
 * Loads a list of CTBWorkJob entries and reports a print result as a PDF URL with two counts; each
 * has a code-and-message failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

/**
 * MyTestCtbPresenter的回调,由PrintCTBByOrderActivity实现
 */
public interface MyTestCtbView extends BaseView {
    void onMyTestCtbLoaded(List<CTBWorkJob> jobs);

    void onRequestFailed(int code, String message);

    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFailed(int code, String message);
}
