/*
 * Callbacks for one student's homework load plus a print action returning a PDF URL, print type
 * and fee times, each with a separate failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.HomeWork;

/**
 * HomeWorkPrintPresenter的回调,由HomeWorkDetailFragment实现
 */
public interface HomeWorkDetailView extends BaseView {
    void showStudentHomeWork(HomeWork homeWork);

    void onRequestFailed(int errCode, String msg);

    void onPrintSuccess(String pdfUrl, int printType, int feeTimes);

    void onActionFailed(int errCode, String msg);
}
