/*
 * Delivers test info as one content string; there is no failure callback.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * TestInfoPresenter的回调,由TestInfoActivity实现
 */
public interface TestInfoView extends BaseView {
    void onGetTestInfo(String content);
}
