package com.zaltatro.stuctb.activity.view;

/**
 * BasicViewPresenter的回调,由BoundsDetailActivity、AddressInfoActivity实现
 */
public interface AddressInfoView extends BaseView {
}
