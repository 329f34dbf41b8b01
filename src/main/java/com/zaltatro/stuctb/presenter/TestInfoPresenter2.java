/*
 * Loads a test's questions from ZDTeacherService and prints the test through PrintService,
 * reporting both to TestInfoView2. Loaded questions are flattened before the view sees them: each
 * top-level Topic is followed directly by its special sub-questions, and each entry is marked
 * through setIsSubQuestion. A print reply gives the view the PDF URL, num and page number on ret
 * 0. Any other ret gives it the code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetTestInfoByJsonResponse;
import com.zaltatro.ctb.networks.responses.PrintTestResponse;
import com.zaltatro.ctb.networks.responses.bean.Topic;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.ZDTeacherService;
import com.zaltatro.stuctb.activity.view.TestInfoView2;

import java.util.ArrayList;
import java.util.List;

/** ctb详情
 */

public class TestInfoPresenter2 extends BasePresenter {

    private TestInfoView2 view;

    public TestInfoPresenter2(TestInfoView2 view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取ctb详情
     *
     * @param testId 试卷id
     */
    public void loadTestInfo(int testId) {
        // Only testId is sent. No student id or token goes with this request.
        requests.add(ZDTeacherService.getInstance().getTestInfoByJson(testId));
    }

    /**
     * 打印试卷
     * @param studentId：                  学生Id
     * @param testId：                     试卷id
     * @param isPrintAnswer：              是否打印答案
     *
     */
    public void printTest2(int studentId, int testId, int isPrintAnswer) {
        // Only studentId, testId and isPrintAnswer vary. The other arguments are fixed for every
        // print request made here, and the result returns as a PrintTestResponse.
        requests.add(PrintService.getInstance().printTest(3, studentId, testId, 1, isPrintAnswer, ""));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof GetTestInfoByJsonResponse) {
            GetTestInfoByJsonResponse response = (GetTestInfoByJsonResponse) event;
            if (response.getRet() == 0) {
                /*将子题目获取出来平级赋值*/
                List<Topic> temp = response.getDatas();
                ArrayList<Topic> allTopicList = new ArrayList<>();

                // Parents keep their order, each followed by its sub-questions. Parents A (with
                // subs A1, A2) and B give [A, A1, A2, B].
                for (Topic q : temp) {
                    // Top-level entries are set to 1 and sub-question entries to 0. In the flat
                    // list, these values are the only record of which level an entry came from.
                    q.setIsSubQuestion(1);
                    allTopicList.add(q);

                    // 获取子题目
                    if (q.getSpecialQueList() != null) {
                        // A null sub-question list adds nothing. Sub-questions are not expanded
                        // further, so only one level of nesting is flattened.
                        for (Topic subQuestion : q.getSpecialQueList()) {
                            subQuestion.setIsSubQuestion(0);
                            allTopicList.add(subQuestion);
                        }
                    }
                }

                view.onGetTestInfoSuccess(allTopicList);
            } else {
                view.onGetTestInfoFailed(response.getRet(), response.getRetInfo());
            }
        } else if (event instanceof PrintTestResponse) {
            PrintTestResponse response = (PrintTestResponse) event;
            if (response.getRet() == 0) {
                // The print reply's URL, num and page number are passed in that order.
                view.onPrintTestSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintTestFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
