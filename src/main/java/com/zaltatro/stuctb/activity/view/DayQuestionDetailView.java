/*
 * Callbacks for three requests about a single DayQuestion: fetching it, uploading, and printing by
 * question id. Fetching has three failure callbacks, two of them named after specific codes, so
 * the implementer can react to each differently.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.DayQuestion;

/**
 * DayQuestionPresenter2的回调,由MrytActivity、MrytHisDetailActivity实现
 */
public interface DayQuestionDetailView extends BaseView {
    void onGetDayQuestionSuccess(DayQuestion question);

    void onGetDayQuestionFail4001(int errorCode, String message);

    void onGetDayQuestionFail4002(int errorCode, String message);

    void onGetDayQuestionFail(int errorCode, String message);

    void onUploadDayQuestionSuccess();

    void onUploadDayQuestionFail(int errorCode, String message);

    void onPrintByQuestionIdSuccess(String pdfUrl, int num, int pageNum);

    void onPrintByQuestionIdFail(int errorCode, String message);
}
