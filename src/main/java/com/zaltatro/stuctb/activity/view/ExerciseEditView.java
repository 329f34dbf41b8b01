/*
 * Callbacks for an edit screen: the last uploaded page number and a page's questions, with two
 * separate failure callbacks, onRequestFailed and onActionFailed.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.ExerciseQuestion;
import com.zaltatro.ctb.networks.responses.bean.LastUploadPageNum;

import java.util.List;

/**
 * WorkBookPagePresenter的回调,由ExerciseEditActivity实现
 */
public interface ExerciseEditView extends BaseView {
    void showLastUploadPageNum(LastUploadPageNum lastUploadPageNum);

    void onRequestFailed(int status, String msg);

    void showPageQuestions(List<ExerciseQuestion> questions);

    void onActionFailed(int code, String msg);
}
