/*
 * Fetches two separate parts of a student's learning data. The daily consumption total comes from
 * OAService, and the analysis for a start–end time range comes from StudentCTBService. The two
 * requests share no state and may be sent in any order. onEventMainThread tells their replies
 * apart by type and calls the matching success or failed method on LearningAnalysisView. Ret 0
 * counts as success, and any other ret carries its code and message to the failed callback.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStuLearningAnalysisResponse;
import com.zaltatro.ctb.networks.responses.GetStuTYDayTotalConsumeResponse;
import com.zaltatro.ctb.networks.service.OAService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.LearningAnalysisView;

/** 学情分析
 */

public class LearningAnalysisPresenter extends BasePresenter {

    private LearningAnalysisView view;

    public LearningAnalysisPresenter(LearningAnalysisView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取每日消费金额
     * @param studentId : 学生id
     * @param token 用户token
     */
    public void loadConsume(int studentId, String token){
        // token is sent exactly as given.
        requests.add(OAService.getInstance().getStuTYDayTotalConsume(studentId, token));
    }

    /**
     * 获取学情分析
     * @param studentId：                   学生id
     * @param startTime：                   起始时间
     * @param endTime：                     结束时间
     * @param token：                       用户token
     */
    public void loadLearningAnalysis(int studentId, String startTime, String endTime, String token) {
        // token is forwarded unchanged, as are both time bounds.
        requests.add(StudentCTBService.getInstance().getStuLearningAnalysis(studentId,startTime,endTime,token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        // Both branches follow the same rule: only ret 0 is a success, and no other field of the
        // response decides the outcome.
        if (event instanceof GetStuTYDayTotalConsumeResponse) {
            GetStuTYDayTotalConsumeResponse response = (GetStuTYDayTotalConsumeResponse) event;
            if (response.getRet() == 0) {
                // getDatas() is passed as is. What it holds depends on the response class, so each
                // success callback takes its own type.
                view.onGetConsumeSuccess(response.getDatas());
            } else {
                view.onGetConsumeFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof GetStuLearningAnalysisResponse) {
            GetStuLearningAnalysisResponse response = (GetStuLearningAnalysisResponse) event;
            if (response.getRet() == 0) {
                view.onGetLearningAnalysisSuccess(response.getDatas());
            } else {
                view.onGetLearningAnalysisFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
