/*
 * Callbacks for a topic list load and an upload action, each with a separate failure callback
 * taking a code and message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.List;

/**
 * TopicUploadPresenter的回调,由ExerciseCTReviewListActivity实现
 */
public interface ExerciseCTReviewView extends BaseView {
    void showTopics(List<Topic> topics);

    void onRequestFailed(int code, String message);

    void onUploadSuccess();

    void onActionFailed(int code, String message);
}
