/*
 * Callbacks for a topic screen: topics by test id, an auth step returning topics with answers
 * added, and a system parameter string, plus four separately named failure callbacks split by
 * cause.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * TopicPresenter4的回调,由AnswerTestTopicActivity实现
 */
public interface TestTopicView extends BaseView {
    void showTopics(List<Topic> topicList);

    void onTopicByTestIdError(int errorCode,String msg);

    void onAuthSuccess(ArrayList<Topic> topicAndAnswerAdded);

    void onRetryError(int errorCode, String msg);

    void onTopicError(int errorCode, String msg);

    void showSystemParam(String qqNumberStr);

    void onError(int errorCode, String msg);
}
