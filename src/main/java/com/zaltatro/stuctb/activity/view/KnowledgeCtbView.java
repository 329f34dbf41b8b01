/*
 * Loads a Knowledge list tagged with the grade it was loaded for and reports a print result; each
 * has its own failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Knowledge;

import java.util.List;

/**
 * KnowledgeCtbPresenter的回调,由PrintCTBByKnowledgeTypeActivity实现
 */
public interface KnowledgeCtbView extends BaseView {
    void onKnowledgeListLoaded(int grade, List<Knowledge> knowledges);

    void onRequestFailed(int grade, String errMsg);

    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFailed(int code, String msg);
}
