/*
 * Fetches a day's question, uploads a question to the student's book and prints a single question,
 * each through a service call added to the inherited requests collection. onEventMainThread sorts
 * the three reply types and forwards ret and the message to the view. Fetch failures are split
 * further: codes 4001 and 4002 each have their own callback, and every other nonzero code shares a
 * generic one.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetDayQuestionResponse;
import com.zaltatro.ctb.networks.responses.PrintByQuestionIdResponse;
import com.zaltatro.ctb.networks.responses.UploadDQCTBResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.DayQuestionDetailView;

public class DayQuestionPresenter2 extends BasePresenter {
    private DayQuestionDetailView view;

    public DayQuestionPresenter2(DayQuestionDetailView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetDayQuestionResponse) {
            GetDayQuestionResponse response = (GetDayQuestionResponse) o;
            if (response.getRet() == 0) {
                view.onGetDayQuestionSuccess(response.getDatas());
            } else {
                // For example, ret 4002 fails the first test and reaches onGetDayQuestionFail4002,
                // while ret 5 falls through to the generic onGetDayQuestionFail.
                if (4001 == response.getRet()) {
                    view.onGetDayQuestionFail4001(response.getRet(), response.getRetInfo());
                } else if (4002 == response.getRet()) {
                    view.onGetDayQuestionFail4002(response.getRet(), response.getRetInfo());
                } else {
                    view.onGetDayQuestionFail(response.getRet(), response.getRetInfo());
                }
            }
        } else if (o instanceof UploadDQCTBResponse) {
            UploadDQCTBResponse response = (UploadDQCTBResponse) o;
            if (response.getRet() == 0) {
                view.onUploadDayQuestionSuccess();
            } else {
                view.onUploadDayQuestionFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof PrintByQuestionIdResponse) {
            PrintByQuestionIdResponse response = (PrintByQuestionIdResponse) o;
            if (response.getRet() == 0) {
                view.onPrintByQuestionIdSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintByQuestionIdFail(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void loadDayQuestion(int studentId, String date, String token) {
        // date is passed as the caller gave it, with the fixed value 1003 before the token.
        requests.add(StudentCTBService.getInstance().getDayQuestion(studentId, date, 1003, token));
    }

    public void uploadDayQuestion(int studentId, String source, int questionId, String date, int subjectId, String token) {
        requests.add(StudentCTBService.getInstance().uploadDQCTB(studentId, source, questionId, date, subjectId, token));
    }

    public void printByQuestionId(int studentId, int dqId, int questionId, String token) {
        // dqId and questionId both go to the print service, and the resulting PDF link arrives as
        // a PrintByQuestionIdResponse.
        requests.add(PrintService.getInstance().printByQuestId(studentId, dqId, questionId, token));
    }

}
