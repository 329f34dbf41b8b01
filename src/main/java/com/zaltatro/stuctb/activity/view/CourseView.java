/*
 * Callbacks delivering a list of Course items, or an error code and message on failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Course;

import java.util.List;

/**
 * CurrentCoursePresenter的回调,由LookCourseActivity实现
 */
public interface CourseView extends BaseView {
    void showCourses(List<Course> courseList);

    void showError(int errCode, String msg);
}
