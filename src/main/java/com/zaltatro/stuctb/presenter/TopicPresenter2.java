/*
 * Backs the test edit screen. It loads a test's topics, asks for one topic's details by question
 * ids, uploads a student's wrong-question record for a test, and fetches the "kefu" parameter.
 * Every reply arrives as an event in onEventMainThread and goes to its own pair of view callbacks.
 * The topicAsked flag ties the single-topic reply to getTopic2: it is set before the request goes
 * out and cleared by the first GetTopicResponse after that. Topic responses that arrive when no
 * getTopic2 call is pending are ignored.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.GetTopicByTestIDResponse;
import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.responses.UploadCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SystemParam;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.view.TestEditView;

import org.xutils.x;

import java.util.List;

public class TopicPresenter2 extends BasePresenter {
    private TestEditView view;
    private Topic topic;
    // Other screens' topic requests answer on the same bus: only the answer to getTopic2 is ours.
    private boolean topicAsked;

    public TopicPresenter2(TestEditView view) {
        super(view);
        this.view = view;
    }

    public void getTopicByTestID2(int testId, String token) {
        requests.add(StudentCTBService.getInstance().getTopicByTestID(testId, token));
    }

    /**
     * Subjects 2, 3 and 4 send menuId 1006, 1007 and 1008. Any other subject, including 1,
     * sends 1005.
     */
    public void getTopic2(int subjectId, String questionIds, int studentId, String token) {

        // request menu id depends on the subject
        int menuId = 1005;
        switch (subjectId) {
            case 2:
                menuId = 1006;
                break;
            case 3:
                menuId = 1007;
                break;
            case 4:
                menuId = 1008;
                break;
        }
        // The flag is set before the request is sent, so the matching reply is accepted. Two calls
        // before a reply still leave one flag, and the first reply clears it.
        topicAsked = true;
        requests.add(StudentCTBService.getInstance().getTopic(subjectId, questionIds, studentId, menuId, token));
    }

    public void uploadCTB2(int studentId, String studentName, int classId, String className, int testId,
                           String testName, String testTime, int subjectId, List<Integer> questionIds,
                           int testType, List<Integer> testPrintNums, String token

    ) {
        String questionIdsString = "";
        if (questionIds != null
                && questionIds.size() > 0) {
            // Each element is unboxed to int, so a null element throws NullPointerException. Every
            // id gets a trailing comma, so [3, 5] gives "3,5,", and a null or empty list sends "".
            for (int item : questionIds) {
                questionIdsString += item + ",";
            }
        }
        // Built the same way as questionIdsString, with a comma after every id.
        String testPrintNumsString = "";
        if (testPrintNums != null
                && testPrintNums.size() > 0) {
            for (int item : testPrintNums) {
                testPrintNumsString += item + ",";
            }
        }
        requests.add(StudentCTBService.getInstance().uploadCTB(
                studentId, studentName, classId, className, testId, testName, testTime, subjectId, questionIdsString,
                testType, testPrintNumsString, token
        ));
    }

    public void getKefuParam() {
        requests.add(CommonService.getInstance().getSysParam("kefu", 1, 10));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }

        // The test's topics end in onTopicLoaded; one topic's answer (getTopic2) ends in
        // onGetTopicSuccess. Their failures use separate callbacks.
        if (event instanceof GetTopicByTestIDResponse) {
            GetTopicByTestIDResponse response = (GetTopicByTestIDResponse) event;
            if (response.getRet() == 0) {
                view.onTopicLoaded(response.getDatas());
            } else {
                view.onGetTopicByTestIDFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof UploadCTBResponse) {
            UploadCTBResponse response = (UploadCTBResponse) event;
            if (response.getRet() == 0) {
                view.onUploadCTBSuccess(response.getCtbNUM(), response.getAscore(), response.getTscore(), response.getTips());
            } else {
                view.onUploadCTBFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof GetTopicResponse && topicAsked) {
            // The flag is cleared first, so only one reply is taken per getTopic2 call, whatever
            // its result.
            topicAsked = false;
            GetTopicResponse response = (GetTopicResponse) event;
            if (response.getRet() == 0) {
                view.onGetTopicSuccess(response.getDatas());
            } else if (4001 == response.getRet() || 4002 == response.getRet()) {
                view.onGetTopicKnownError(response.getRet(), response.getRetInfo());
            } else {
                view.onGetTopicFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof GetSystemParamResponse) {
            GetSystemParamResponse response = (GetSystemParamResponse) event;
            if (response.getRet() == 0) {
                // This is read as the reply to the "kefu" request, the only system param request
                // here. A successful reply without any param is reported as a failure.
                List<SystemParam> params = response.getDatas();
                if (params != null && params.size() > 0) {
                    SystemParam param = params.get(0);
                    view.onGetKefuSuccess(param.getSvalue());
                } else {
                    view.onGetKefuFailed(-1, x.app().getString(R.string.tip_get_service_qq_failed));
                }
            } else {
                view.onGetKefuFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
