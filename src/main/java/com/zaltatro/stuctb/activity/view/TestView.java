package com.zaltatro.stuctb.activity.view;

/**
 * PlainViewPresenter的回调,由CTBTestActivity实现
 */
public interface TestView extends BaseView {
}
