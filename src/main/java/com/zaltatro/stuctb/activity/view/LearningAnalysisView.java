/*
 * Two independent loads, a consumption summary and a list of learning analyses, each with its own
 * success and failure callback, so the implementer knows which request failed.
 */
package com.zaltatro.stuctb.activity.view;

import com.zaltatro.ctb.networks.responses.bean.STYDTConsume;
import com.zaltatro.ctb.networks.responses.bean.StuLearningAnalysis;

import java.util.List;

/**
 * LearningAnalysisPresenter的回调,由TrainInfoActivity实现
 */
public interface LearningAnalysisView extends BaseView {
    void onGetConsumeSuccess(STYDTConsume consume);

    void onGetConsumeFailed(int code, String message);

    void onGetLearningAnalysisSuccess(List<StuLearningAnalysis> learningAnalyses);

    void onGetLearningAnalysisFailed(int code, String message);
}
