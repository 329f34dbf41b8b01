/*
 * Callbacks for fetching a list of CTTest items and for deleting a test, each with a failure
 * taking an int and a string.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTTest;

import java.util.List;

/**
 * CTTestPresenter的回调,由MySelectedCTActivity实现
 */
public interface CTTestView extends BaseView {
    void onGetCTTestsSuccess(List<CTTest> ctTests);

    void onGetCTTestsFail(int i, String s);

    void onDelCTTestSuccess();

    void onDelCTTestFail(int i, String s);
}
