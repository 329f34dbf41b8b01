/*
 * Same methods as MyTestCtbView: a CTBWorkJob list load and a print result, each with its own
 * failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

/**
 * MyTestPresenter的回调
 */
public interface MyTestView extends BaseView {
    void onMyTestCtbLoaded(List<CTBWorkJob> jobs);

    void onRequestFailed(int errorCode, String msg);

    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFailed(int errorCode, String msg);
}
