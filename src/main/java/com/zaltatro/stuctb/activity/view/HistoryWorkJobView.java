/*
 * Delivers the list of CTBWorkJob entries, or a failure code and message when the request fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

/**
 * HomeWorkListPresenter的回调,由HistoryWorkJobListFragment实现
 */
public interface HistoryWorkJobView extends BaseView {
    void showHomeWorkList(List<CTBWorkJob> jobs);

    void onRequestFailed(int code, String msg);
}
