/*
 * Callbacks for two requests on one screen: loading topics, and a print whose success returns a
 * PDF URL and two counts, each with its own failure callback.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

/**
 * CtbNumPresenter的回调,由PrintByQuestionSTQFragment实现
 */
public interface CtbNumView extends BaseView {
    void onCtbLoaded(List<CT> topics);

    void onRequestFailed(int code, String message);

    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFailed(int code, String message);
}
