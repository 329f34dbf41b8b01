/*
 * Callbacks for loading a list of CorrectRecord entries and for a submit, each with a failure
 * taking an errno and error text.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CorrectRecord;

import java.util.List;

/**
 * CorrectionPresenter的回调,由CorrectAnswerActivity实现
 */
public interface CorrectAnswerView extends BaseView {
    void showQueCorrect(List<CorrectRecord> records);

    void onError(int errno, String error);

    void onSubmitSuccess();

    void onSubmitError(int errno, String error);
}
