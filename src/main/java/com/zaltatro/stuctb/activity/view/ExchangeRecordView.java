/*
 * Delivers a list of score change records, or a failure code with its message when the query
 * fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.ScoreChangeInfo;

import java.util.List;

/**
 * ScoreConsumePresenter的回调,由ExchangeRecordActivity实现
 */
public interface ExchangeRecordView extends BaseView {
    void showScoreChangeInfos(List<ScoreChangeInfo> changeInfoList);

    void onRequestFailed(int code, String message);
}
