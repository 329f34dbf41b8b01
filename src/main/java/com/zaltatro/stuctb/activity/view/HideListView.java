/*
 * Result of fetching hidden jobs: a result code with the job list, or that code with an error
 * message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

/**
 * HideListPresenter的回调,由MyHiddenCTActivity实现
 */
public interface HideListView extends BaseView {
    void onGetHideListSuccess(int result, List<CTBWorkJob> jobs);

    void onGetHideListFail(int result, String errMsg);
}
