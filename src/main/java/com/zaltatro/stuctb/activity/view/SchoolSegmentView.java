/*
 * Outcome of sending a VCode: success, or an error code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * SchoolSegmentPresenter的回调,由SignUpActivity实现
 */
public interface SchoolSegmentView extends BaseView {
    void onSendVCodeSuccess();

    void onSendVCodeFailed(int errorCode, String errorMsg);
}
