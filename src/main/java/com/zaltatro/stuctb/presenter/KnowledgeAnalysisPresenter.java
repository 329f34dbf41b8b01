package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStuKnowledgeAnalysisResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.KnowledgeView;

/**
 * Loads knowledge analysis for a student, subject and term.
 */
public class KnowledgeAnalysisPresenter extends BasePresenter {

    private KnowledgeView view;

    public KnowledgeAnalysisPresenter(KnowledgeView view) {
        super(view);
        this.view = view;
    }

    /**
     * startTime and endTime are taken as strings and passed through unchanged.
     */
    public void loadKnowledgeAnalysis(String startTime, String endTime, int studentId, int subjectId, String token) {
        requests.add(StudentCTBService.getInstance().getStuKnowledgeAnalysis(startTime, endTime, studentId, subjectId, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // A null event is ignored. Failures go to showError with the server's code and message.
        if (object == null) {
            return;
        }

        if (object instanceof GetStuKnowledgeAnalysisResponse) {
            GetStuKnowledgeAnalysisResponse response = (GetStuKnowledgeAnalysisResponse) object;
            if (response.getRet() == 0) {
                view.showAnalysis(response.getDatas());
            } else {
                view.showError(response.getRet(), response.getRetInfo());
            }
        }
    }
}
