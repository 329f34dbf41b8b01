package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetQueCorrectResponse;
import com.zaltatro.ctb.networks.responses.StuCorrectQuestionsResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CorrectAnswerView;

import org.xutils.common.Callback.Cancelable;

/**
 * Loads correction answers and submits corrected questions for CorrectAnswerView.
 */
public class CorrectionPresenter extends BasePresenter {

    private CorrectAnswerView view;

    public CorrectionPresenter(CorrectAnswerView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取订正的答案
     *
     * @param subjectId
     * @param courseType
     * @param studentId
     */
    public void loadQueCorrect(int subjectId, int courseType, String studentId) {
        // studentId is a string here, while the submit call takes an int id plus stringId.
        Cancelable getQueCorrectRequest = StudentCTBService.getInstance().getQueCorrect(subjectId, courseType, studentId);
        requests.add(getQueCorrectRequest);
    }

    /**
     * 提交订正的内容
     *
     * @param topicType
     * @param subjectId
     * @param uuid
     * @param modelId
     * @param totalScore
     * @param submit
     * @param studentId
     * @param qId
     * @param stringId
     */
    public void submitCorrectQuestions(int topicType, int subjectId, String uuid, String modelId, int totalScore, String submit, int studentId, int qId,
                                       String stringId) {
        // All nine arguments are forwarded unchanged. The handle is kept so destroy can cancel it.
        Cancelable stuCorrectQuestionsRequest = StudentCTBService.getInstance().stuCorrectQuestions(topicType, subjectId, uuid, modelId, totalScore, submit, studentId, qId,
                stringId);
        requests.add(stuCorrectQuestionsRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        // Shared ret codes are handled before the type checks below.
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        // Load failures go to onError and submit failures go to onSubmitError, so the view can
        // tell them apart.
        if (object instanceof GetQueCorrectResponse) {
            GetQueCorrectResponse response = (GetQueCorrectResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                view.showQueCorrect(response.getDatas());
            } else {
                view.onError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof StuCorrectQuestionsResponse) {
            // Success carries no data. The view only gets onSubmitSuccess.
            StuCorrectQuestionsResponse response = (StuCorrectQuestionsResponse) object;
            if (response.getRet() == 0) {
                view.onSubmitSuccess();
            } else {
                view.onSubmitError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
