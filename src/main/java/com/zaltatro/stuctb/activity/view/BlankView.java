package com.zaltatro.stuctb.activity.view;

/**
 * CTViewPresenter的回调
 */
public interface BlankView extends BaseView {
}
