/*
 * View callbacks extending BaseView: an exercise list, an add success, and two failure callbacks,
 * each taking a code and message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Exercise;

import java.util.List;

/**
 * WorkBookAddPresenter的回调,由ExercisesActivity、ExerciseSearchActivity实现
 */
public interface ExercisePresenter extends BaseView {
    void showWorkBook(List<Exercise> exercises);

    void onRequestFailed(int errCode, String errMsg);

    void onAddSuccess();

    void onActionFailed(int errCode, String errMsg);
}
