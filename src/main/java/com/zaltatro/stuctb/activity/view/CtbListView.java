/*
 * Callbacks handing the implementing screen a loaded job list, or a failure code with its reason.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

/**
 * MyTestCtbPresenter2的回调,由CTBListFragment实现
 */
public interface CtbListView extends BaseView {
    void showMyTestCtb(List<CTBWorkJob> jobs);

    void onError(int ret, String reason);
}
