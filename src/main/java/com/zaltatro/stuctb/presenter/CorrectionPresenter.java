/*
 * Drives the question-correction screen: it fetches the stored correction for a question and
 * submits a new one, both through StudentCTBService, and routes each reply to a CorrectAnswerView.
 * The two replies are told apart by type, so a fetch and a submit may be in flight at once and
 * each reaches its own success and error callbacks. Every request handle is kept in the inherited
 * list for cancelling on destroy.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetQueCorrectResponse;
import com.zaltatro.ctb.networks.responses.StuCorrectQuestionsResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CorrectAnswerView;

import org.xutils.common.Callback.Cancelable;

public class CorrectionPresenter extends BasePresenter {

    private CorrectAnswerView view;

    public CorrectionPresenter(CorrectAnswerView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取订正的答案
     *
     * @param questionId
     * @param correctType
     * @param token
     */
    public void loadQueCorrect(int questionId, int correctType, String token) {
        // No student id is sent here, while the submit call takes an int studentId plus the token.
        Cancelable getQueCorrectRequest = StudentCTBService.getInstance().getQueCorrect(questionId, correctType, token);
        requests.add(getQueCorrectRequest);
    }

    /**
     * 提交订正的内容
     *
     * @param testId
     * @param questionId
     * @param picPath
     * @param correction
     * @param studentId
     * @param phone
     * @param correctType
     * @param subjectId
     * @param token
     */
    public void submitCorrectQuestions(int testId, int questionId, String picPath, String correction, int studentId, String phone, int correctType, int subjectId,
                                       String token) {
        // All nine arguments go to the service in the order received; picPath and correction are
        // passed as given, and null or empty values are not checked here.
        Cancelable stuCorrectQuestionsRequest = StudentCTBService.getInstance().stuCorrectQuestions(testId, questionId, picPath, correction, studentId, phone, correctType, subjectId,
                token);
        requests.add(stuCorrectQuestionsRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        // A fetch reply uses showQueCorrect or the general onError, while a submit reply below
        // uses onSubmitSuccess or onSubmitError, so the view can tell which action failed.
        if (object instanceof GetQueCorrectResponse) {
            GetQueCorrectResponse response = (GetQueCorrectResponse) object;
            // 返回成功
            if (response.getRet() == 0) {
                view.showQueCorrect(response.getDatas());
            } else {
                view.onError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof StuCorrectQuestionsResponse) {
            StuCorrectQuestionsResponse response = (StuCorrectQuestionsResponse) object;
            if (response.getRet() == 0) {
                view.onSubmitSuccess();
            } else {
                view.onSubmitError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
