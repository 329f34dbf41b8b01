/*
 * Callbacks returning a CTBWorkJob list together with a state int, or a ret code and reason.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

/**
 * JobPresenter的回调,由CTBUnProducedListFragment实现
 */
public interface CTListPresenter extends BaseView {
    void showJobs(int state, List<CTBWorkJob> jobs);

    void onError(int ret, String reason);
}
