/*
 * Callbacks delivering a list of Area items, or a code and message when the request fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Area;

import java.util.List;

/**
 * AreaPresenter的回调,由ChooseAreaActivity实现
 */
public interface ChooseAreaView extends BaseView {
    void onError(int code, String msg);

    void showAreas(List<Area> list);
}
