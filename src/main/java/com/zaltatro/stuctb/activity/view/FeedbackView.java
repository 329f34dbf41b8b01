/*
 * Feedback submission result: success, or a failure code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * FeedbackPresenter的回调,由FeedbackActivity实现
 */
public interface FeedbackView extends BaseView {
    void onFeedbackSuccess();

    void onRequestFailed(int errCode, String errMsg);
}
