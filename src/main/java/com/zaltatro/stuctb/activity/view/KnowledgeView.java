/*
 * Delivers a list of Statistics for display, or an error code and message when loading fails.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.Statistics;

import java.util.List;

/**
 * KnowledgeAnalysisPresenter的回调,由MainStatisticsFragment实现
 */
public interface KnowledgeView extends BaseView {
    void showAnalysis(List<Statistics> statistics);

    void showError(int errorCode, String errorMsg);
}
