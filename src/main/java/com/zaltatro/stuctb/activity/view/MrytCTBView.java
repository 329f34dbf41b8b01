package com.zaltatro.stuctb.activity.view;

/**
 * SettingsPresenter的回调,由MrytCTBActivity实现
 */
public interface MrytCTBView extends BaseView {
}
