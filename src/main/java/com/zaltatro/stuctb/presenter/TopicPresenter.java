/*
 * Fetches question content for a subject and a set of question ids and shows it in a
 * HomeWorkAnswerView. queryTopic queues the request in the inherited requests collection.
 * onEventMainThread passes the response to the base class, then shows the topics on ret 0 or
 * reports the failure through onRequestFailed.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.HomeWorkAnswerView;

/**
 * 作业
 */
public class TopicPresenter extends BasePresenter {

    private HomeWorkAnswerView view;

    public TopicPresenter(HomeWorkAnswerView view) {
        super(view);
        this.view = view;
    }

    /**
     * 根据题目序号查询题目内容
     *
     * @param subjectId   科目id
     * @param questionIds 题目集合
     * @param studentId   学生id
     * @param token       token
     */
    public void queryTopic(int subjectId, String questionIds, int studentId, String token) {

        // questionIds is sent exactly as given, whereas TopicUploadPresenter builds it from a
        // list; the fourth argument is fixed at 0.
        requests.add(StudentCTBService.getInstance().getTopic(subjectId, questionIds,
                studentId, 0, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        if (response instanceof GetTopicResponse) {
            GetTopicResponse rsp = (GetTopicResponse) response;
            if (0 == rsp.getRet()) {
                view.showTopics(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
