/*
 * Callbacks from several requests: subjects, student info and posters each pair a success with a
 * failure taking a code and message. Version checking has two callbacks with no failure
 * counterpart: showUpdateDialog, given the version, a size string and a byBack flag, and
 * onNewVersionFound, given the version and a message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.ClientVersion;
import com.zaltatro.ctb.networks.responses.bean.Poster;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.Subject;

import java.util.List;

/**
 * HomePresenter2的回调,由SplashActivity实现
 */
public interface MainView extends BaseView {
    void showUpdateDialog(ClientVersion version, String size, boolean byBack);

    void onGetSubjectsSuccess(List<Subject> subjects);

    void onGetSubjectsFailed(int errorCode, String errorMsg);

    void onGetStudentInfoSuccess(Student student);

    void onGetStudentInfoFailed(int errorCode, String errorMessage);

    void onNewVersionFound(ClientVersion version, String message);

    void onGetPosterSuccess(List<Poster> posters);

    void onGetPosterFailed(int errorCode, String errorMsg);
}
