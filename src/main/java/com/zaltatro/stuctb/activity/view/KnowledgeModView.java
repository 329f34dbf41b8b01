/*
 * Loads a MulKnowledge list and reports an update action; load and update failures arrive through
 * separate callbacks with code and message.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.MulKnowledge;

import java.util.List;

/**
 * KnowledgePresenter的回调,由KnowledgeModDialogActivity实现
 */
public interface KnowledgeModView extends BaseView {
    void showKnowledge(List<MulKnowledge> knowledgeList);

    void onRequestFailed(int errorCode, String msg);

    void onUpdateSuccess();

    void onActionFailed(int errorCode, String msg);
}
