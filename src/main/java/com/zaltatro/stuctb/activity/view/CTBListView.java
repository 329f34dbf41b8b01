/*
 * Two requests report here: the student level, whose failure has two callbacks of the same
 * code-and-message shape, and the list of uploaded CTBWorkJob items with its own failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;

import java.util.List;

/**
 * StudentLevelPresenter的回调,由MyUploadedCTBActivity实现
 */
public interface CTBListView extends BaseView {
    void onGetStudentLevelSuccess(StudentLevelInfo studentLevelInfo);

    void onGetStudentLevelFail(int errCode, String errMsg);

    void onGetStudentLevelError(int errCode, String errMsg);

    void onGetMyUploadCTBSuccess(List<CTBWorkJob> ctbList);

    void onGetMyUploadCTBFail(int errCode, String errMsg);
}
