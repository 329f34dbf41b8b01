/*
 * Delivers a StudentLevelInfo, or one of two failures: a result code with a message, or an HTTP
 * code with response text.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;

/**
 * StudentLevelPresenter2的回调,由VIPActivity实现
 */
public interface StudentLevelView extends BaseView {
    void onGetLevelInfoSuccess(StudentLevelInfo studentLevelInfo);

    void onGetLevelInfoFailed(int code, String message);

    void onRequestError(int httpCode, String formatResponse);
}
