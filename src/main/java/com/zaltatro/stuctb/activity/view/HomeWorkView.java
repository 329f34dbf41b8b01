/*
 * Homework submission result: a rate string on success, or a code and message.
 */
package com.zaltatro.stuctb.activity.view;

/**
 * HomeWorkPresenter的回调,由SubmitHomeWorkActivity实现
 */
public interface HomeWorkView extends BaseView {
    void onSubmitHomeWorkSuccess(String rRate);

    void onSubmitHomeWorkFailed(int code, String message);
}
