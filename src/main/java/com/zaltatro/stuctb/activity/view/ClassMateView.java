/*
 * Callbacks for loading a SimpleStudent list and for a put-not-classmate request, each with a
 * success and a code-and-message failure.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;

import java.util.List;

/**
 * StudentListPresenter的回调,由MyClassMateActivity实现
 */
public interface ClassMateView extends BaseView {
    void onGetStudentsSuccess(List<SimpleStudent> studentsList);

    void onGetStudentsFail(int code, String msg);

    void onPutNotClassmateSuccess();

    void onPutNotClassmateFail(int code, String msg);
}
