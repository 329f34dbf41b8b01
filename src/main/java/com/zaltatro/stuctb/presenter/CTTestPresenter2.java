/*
 * Drives a screen about a test's wrong-question entries. It sends three kinds of request through
 * the service singletons: load the test's questions, delete chosen entries from the test, and ask
 * for a printable file of chosen questions. Each returned request is kept in the inherited
 * requests list. Replies come back later as events to onEventMainThread, which picks the view
 * callback by response type. A ret of 0 means success; any other ret goes to the failure callback
 * with the code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.DelCTInTestResponse;
import com.zaltatro.ctb.networks.responses.GetCTTestQuestionsResponse;
import com.zaltatro.ctb.networks.responses.PrintByQidsResponse;
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CTTestView2;

import java.util.List;

public class CTTestPresenter2 extends BasePresenter {
    private CTTestView2 view;

    public CTTestPresenter2(CTTestView2 view) {
        super(view);
        this.view = view;
    }

    public void getTestQuestions(int studentId, int testId, String token) {
        requests.add(StudentCTBService.getInstance().getCTTestQuestions(studentId, testId, token));
    }

    /**
     * Joins the question ids with commas and no trailing comma, so ids 5, 8 and 13 give "5,8,13",
     * and an empty list sends "". Every element is dereferenced, so the list must hold no null.
     */
    public void delCTInTest2(int stuId, int testId, List<CT> CTs, String token) {
        String questionIds = "";
        for (int i = 0; i < CTs.size(); i++) {
            if (i != CTs.size() - 1) {
                questionIds += CTs.get(i).getQuestionId() + ",";
            } else {
                questionIds += CTs.get(i).getQuestionId();
            }
        }
        requests.add(StudentCTBService.getInstance().delCTInTest(stuId, testId, questionIds, token));
    }

    /**
     * Unlike delCTInTest2, this skips null entries and ids of 0, and adds a comma only once
     * something is already written. For example, [7, null, 0, 9] gives "7,9". The other arguments
     * to printByQids are fixed at "", 0 and 0.
     */
    public void printByQids2(int stuId, List<CT> wrongList, int subjectId, String token) {
        String questionIds = "";
        for (int i = 0; i < wrongList.size(); i++) {
            CT ct = wrongList.get(i);
            if (ct == null) {
                continue;
            }
            if (ct.getQuestionId() == 0) {
                continue;
            }
            if (!questionIds.isEmpty()) {
                questionIds += ",";
            }
            questionIds += ct.getQuestionId();
        }
        requests.add(PrintService.getInstance().printByQids(stuId, "", questionIds, subjectId, 0, 0, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }

        if (event instanceof GetCTTestQuestionsResponse) {
            GetCTTestQuestionsResponse response = (GetCTTestQuestionsResponse) event;
            if (response.getRet() == 0) {
                view.onGetTestQuestionsSuccess(response.getDatas());
            } else {
                view.onGetTestQuestionsFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof DelCTInTestResponse) {
            DelCTInTestResponse response = (DelCTInTestResponse) event;
            if (response.getRet() == 0) {
                view.onDelCTSuccess();
            } else {
                view.onDelCTFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof PrintByQidsResponse) {
            PrintByQidsResponse response = (PrintByQidsResponse) event;
            if (response.getRet() == 0) {
                // Success hands the view the file URL together with the two counts from the reply.
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }

        }
    }
}
