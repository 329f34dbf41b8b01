/*
 * Callbacks for two loads on a job screen, the job list and one student's HomeWork, with two
 * separate failure callbacks, onRequestFailed and onActionFailed.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.HomeWork;

import java.util.List;

/**
 * JobHomeWorkPresenter的回调,由CurrentWorkJobListFragment实现
 */
public interface CurrentWorkJobView extends BaseView {
    void showJobs(List<CTBWorkJob> jobs);

    void onRequestFailed(int code, String msg);

    void showStudentHomeWork(HomeWork work);

    void onActionFailed(int code, String msg);
}
