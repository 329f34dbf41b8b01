/*
 * Callbacks for four operations on one screen: loading topics, hiding a topic, and two print
 * kinds, one returning counts and the other a print type; each has a matching failure with code
 * and text.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Topic;

import java.util.List;

/**
 * KnowledgePresenter3的回调,由PrintByKnowledgeActivity实现
 */
public interface KnowledgeView2 extends BaseView {
    void onGetCTBSuccess(List<Topic> topicList);

    void onGetCTBFail(int errorCode, String error);

    void onHideCTSuccess();

    void onHideCTFail(int errorCode, String error);

    void onPrintSuccess(String pdfUrl, int num, int pageNum);

    void onPrintFail(int errorCode, String error);

    void onPrintTLTSuccess(String pdfUrl, int num, int printType);

    void onPrintTLTFail(int errorCode, String error);
}
