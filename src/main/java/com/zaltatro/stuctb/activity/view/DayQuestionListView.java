/*
 * Delivers a list of DayQuestion items, or reports one of three separately named failures:
 * general, login and day-question errors.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.DayQuestion;

import java.util.List;

/**
 * DayQuestionPresenter的回调,由MrytHisActivity实现
 */
public interface DayQuestionListView extends BaseView {
    void showDayQuestions(List<DayQuestion> questions);

    void showError(int code, String msg);

    void showLoginError(int code, String msg);

    void showDayQuestionError(int code, String msg);
}
