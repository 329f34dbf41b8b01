/*
 * Callbacks for several requests on a test editing screen: topics by test ID as a List, an upload
 * returning an ID with two scores and tips, topics as an ArrayList with two failure kinds, and a
 * Kefu lookup returning one string.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * TopicPresenter2的回调,由TestEditActivity实现
 */
public interface TestEditView extends BaseView {
    void onTopicLoaded(List<Topic> topicList);

    void onGetTopicByTestIDFailed(int errno, String errMsg);

    void onUploadCTBSuccess(String resultID, int aScore, int tScore, String tips);

    void onUploadCTBFailed(int errno, String errMsg);

    void onGetTopicSuccess(ArrayList<Topic> topics);

    void onGetTopicKnownError(int errno, String errMsg);

    void onGetTopicFailed(int errno, String errMsg);

    void onGetKefuSuccess(String qq);

    void onGetKefuFailed(int errno, String errMsg);
}
