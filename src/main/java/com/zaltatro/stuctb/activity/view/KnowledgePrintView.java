/*
 * A Knowledge list delivered with the level it belongs to, plus a print action returning a PDF URL
 * and two counts; each has its own failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Knowledge;

import java.util.List;

/**
 * KnowledgePrintPresenter的回调,由PrintByKnowledgeSTQFragment实现
 */
public interface KnowledgePrintView extends BaseView {
    void onKnowledgeListLoaded(int level, List<Knowledge> knowledges);

    void onRequestFailed(int code, String message);

    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFailed(int code, String message);
}
