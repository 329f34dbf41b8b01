/*
 * Two requests report here: a query returning a list of CT items, and creation of a CT test, each
 * with its own failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

/**
 * CTListPresenter的回调,由AddSelectCTActivity实现
 */
public interface CTListView extends BaseView {
    void onQueryCTListSuccess(List<CT> cts);

    void onQueryCTListFailed(int code, String tip);

    void onCreateCTTestSuccess();

    void onCreateCTTestFailed(int code, String message);
}
