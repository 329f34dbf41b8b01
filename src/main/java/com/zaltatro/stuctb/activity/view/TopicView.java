/*
 * Delivers topics as an ArrayList plus a customer service string; each has its own failure
 * callback with a code and message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.ArrayList;

/**
 * TopicPresenter3的回调
 */
public interface TopicView extends BaseView {
    void onGetTopicSuccess(ArrayList<Topic> topics);

    void onGetTopicFailed(int errorCode, String msg);

    void onGetCustomerServiceSuccess(String qq);

    void onGetCustomerServiceFailed(int errorCode, String msg);
}
