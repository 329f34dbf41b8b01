/*
 * Callbacks delivering a list of SchoolInfo entries, or an errno and error text on failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;

import java.util.List;

/**
 * SchoolPresenter的回调,由ChooseSchoolActivity实现
 */
public interface ChooseSchoolView extends BaseView {
    void showSchools(List<SchoolInfo> schools);

    void onError(int errno, String error);
}
