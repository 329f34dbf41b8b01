/*
 * Two requests, each with a success and failure pair: the current integral score, and a list of
 * ScoreChangeInfo records of score changes.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.ScoreChangeInfo;

import java.util.List;

/**
 * ScorePresenter的回调,由MyBoundsActivity实现
 */
public interface BoundsView extends BaseView {
    void onGetScoreSuccess(int integral);

    void onGetScoreFail(int code, String msg);

    void onGetScoreIncomeSuccess(List<ScoreChangeInfo> scoreChangeInfo);

    void onGetScoreIncomeFail(int code, String message);
}
