/*
 * Delivers a list of MsgInfo messages, or an error code and message when fetching fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.MsgInfo;

import java.util.List;

/**
 * MsgPresenter的回调,由NewsActivity实现
 */
public interface MsgListView extends BaseView {
    void onGetMsgSuccess(List<MsgInfo> msgList);

    void onGetMsgFail(int errCode, String errMsg);
}
