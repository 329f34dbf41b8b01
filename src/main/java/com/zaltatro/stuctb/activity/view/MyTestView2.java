/*
 * Delivers a list of CTBWorkJob entries, or an error code and message on failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

/**
 * MyTestPresenter2的回调
 */
public interface MyTestView2 extends BaseView {
    void onGetMyTestSuccess(List<CTBWorkJob> jobs);

    void onGetMyTestFailed(int errorCode, String msg);
}
