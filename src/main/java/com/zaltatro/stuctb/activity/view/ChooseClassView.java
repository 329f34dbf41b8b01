/*
 * Callbacks delivering a list of SchoolClass items, or a code and message on failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.SchoolClass;

import java.util.List;

/**
 * ClassPresenter的回调,由ChooseClassActivity实现
 */
public interface ChooseClassView extends BaseView {
    void showClasses(List<SchoolClass> list);

    void onError(int code, String msg);
}
