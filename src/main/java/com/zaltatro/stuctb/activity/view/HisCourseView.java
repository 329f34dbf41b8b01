/*
 * Delivers a list of Course records, or an error code and message when loading fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Course;

import java.util.List;

/**
 * HistoryCoursePresenter的回调,由LookHisCourseActivity实现
 */
public interface HisCourseView extends BaseView {
    void showHisCourses(List<Course> courseList);

    void showError(int errCode, String msg);
}
