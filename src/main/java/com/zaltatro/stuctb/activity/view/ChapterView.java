/*
 * Two requests report here: a list of ChapterPresenter.ChapterItem entries, and a chapter print
 * returning a PDF URL, num and pageNum, each with its own failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.stuctb.presenter.ChapterPresenter;

import java.util.List;

/**
 * ChapterPresenter的回调,由PrintByExerciseChapterFragment实现
 */
public interface ChapterView extends BaseView {
    void onGetChaptersSuccess(List<ChapterPresenter.ChapterItem> chapters);

    void onGetChaptersFail(int code, String message);

    void onPrintChapterSuccess(String pdfUrl, int num, int pageNum);

    void onPrintChapterFail(int code, String message);
}
