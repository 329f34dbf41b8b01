/*
 * Loads topics for a set of question ids and uploads a test through uploadCTB, both via
 * StudentCTBService, and reports the replies to TopicUploadView. Both methods join lists into
 * comma-separated strings before sending, because the service calls here take the ids and print
 * numbers as single strings. On ret 0 the upload reply passes ctbNUM, ascore, tscore and tips to
 * the view. Any other ret passes the code and message to the failed callback.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.responses.UploadCTBResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.TopicUploadView;

import java.util.List;

public class TopicUploadPresenter2 extends BasePresenter {

    private TopicUploadView view;

    public TopicUploadPresenter2(TopicUploadView view) {
        super(view);
        this.view = view;
    }

    /**
     * 加载知识点
     * @param subjectId：              科目Id
     * @param questionIds：            题目id
     * @param studentId：              学生id
     * @param token：                  用户token
     */
    public void loadTopics(int subjectId, List<Integer> questionIds, int studentId, String token) {
        // Joins the question ids in list order with commas and no trailing comma, so [3, 7, 9]
        // gives "3,7,9". A null or empty list sends an empty string.
        String questionIdsString = "";
        // Each Integer is unboxed to int, so a null element in the list throws.
        if (questionIds != null && questionIds.size() > 0) {
            int size = questionIds.size();
            for (int i = 0; i < size; i++) {
                int k = questionIds.get(i);
                if (i < size - 1) {
                    questionIdsString += k + ",";
                } else {
                    questionIdsString += k;
                }
            }
        }
        // subjectId, the joined questionIds, studentId and token vary. The fourth argument is
        // always 0 here.
        requests.add(StudentCTBService.getInstance().getTopic(subjectId, questionIdsString, studentId, 0, token));
    }


    /**
     * 上传试卷
     * @param questionIds：            题目id, id之间用,分割
     * @param testPrintNums：          打印题号, 之间用,分割
     */
    public void uploadTest(int studentId, String studentName, int classId, String className, int testId, String testName,
                           String testTime, int subjectId, List<Integer> questionIds, int testType, List<String> testPrintNums, String token) {

        // Both strings start empty and stay empty when their list is null or empty.
        String questionIdsString = "";
        String testPrintNumsString = "";
        // Question ids are joined the same way as in loadTopics: [3, 7] gives "3,7".
        if (questionIds != null && questionIds.size() > 0) {
            int size = questionIds.size();
            for (int i = 0; i < size; i++) {
                int q = questionIds.get(i);
                if (i < size - 1) {
                    questionIdsString += q + ",";
                } else {
                    questionIdsString += q;
                }
            }
        }
        // Print numbers are joined as the given strings, so ["A", "B"] gives "A,B". A null element
        // becomes the text null.
        if (testPrintNums != null && testPrintNums.size() > 0) {
            int size = testPrintNums.size();
            for (int i = 0; i < size; i++) {
                String printNum = testPrintNums.get(i);
                if (i < size - 1) {
                    testPrintNumsString += printNum + ",";
                } else {
                    testPrintNumsString += printNum ;
                }
            }
        }

        // The two joined strings are passed in place of the lists, each in its own position among
        // the other values.
        requests.add(StudentCTBService.getInstance().uploadCTB(studentId, studentName, classId, className, testId, testName, testTime, subjectId, questionIdsString, testType, testPrintNumsString, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof GetTopicResponse) {
            GetTopicResponse response = (GetTopicResponse) event;
            if (response.getRet() == 0) {
                view.onGetTopicSuccess(response.getDatas());
            } else {
                view.onGetTopicFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof UploadCTBResponse) {
            UploadCTBResponse response = (UploadCTBResponse) event;
            if (response.getRet() == 0) {
                // A successful upload hands the view four fields read from the response.
                view.onUploadSuccess(response.getCtbNUM(), response.getAscore(), response.getTscore(), response.getTips());
            } else {
                view.onUploadFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
