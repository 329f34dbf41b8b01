/*
 * Callbacks for a list of exercises plus a delete action, with two failure callbacks that each
 * take a numeric code and a message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Exercise;

import java.util.List;

/**
 * WorkBookEditPresenter的回调,由MyExerciseActivity实现
 */
public interface ExerciseListView extends BaseView {
    void showWorkBook(List<Exercise> exercises);

    void onRequestFailed(int type, String msg);

    void onDeleteSuccess();

    void onActionFailed(int errorNo, String errMsg);
}
