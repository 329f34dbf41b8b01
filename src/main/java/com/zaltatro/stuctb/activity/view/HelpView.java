/*
 * Delivers a loaded help URL, or a failure code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * HelpPresenter的回调,由PrintActivity实现
 */
public interface HelpView extends BaseView {
    void onHelpLoaded(String url);

    void onRequestFailed(int code, String message);
}
