/*
 * Delivers topics as an ArrayList, or a failure code and message when loading fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.ArrayList;

/**
 * TopicPresenter的回调,由HomeWorkAnswerFragment实现
 */
public interface HomeWorkAnswerView extends BaseView {
    void showTopics(ArrayList<Topic> topics);

    void onRequestFailed(int code, String msg);
}
