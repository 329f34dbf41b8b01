/*
 * Three edits, of user info, login info and class info, each with success and failure callbacks;
 * only the user info success returns a Student, and the failures carry no details.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Student;

/**
 * StudentInfoPresenter的回调,由StudentInfoEditFragment实现
 */
public interface StudentInfoEditView extends BaseView {
    void onModUserInfoSuccess(Student student);

    void onModUserInfoFailed();

    void onModLoginInfoSuccess();

    void onModLoginInfoFailed();

    void onModClassInfoSuccess();

    void onModClassInfoFailed();
}
