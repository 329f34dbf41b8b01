/*
 * Loads a Topic list and reports an upload outcome with a message, two scores and a comment; both
 * have failure callbacks taking a code and description.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.List;

/**
 * TopicUploadPresenter2的回调,由TestCTReviewListActivity实现
 */
public interface TopicUploadView extends BaseView {
    void onGetTopicSuccess(List<Topic> topicList);

    void onGetTopicFailed(int resCode, String description);

    void onUploadSuccess(String message, int ascore, int tscore, String comment);

    void onUploadFailed(int resCode, String description);
}
