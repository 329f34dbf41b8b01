/*
 * Fetches question content and uploads a page of workbook questions, reporting to an
 * ExerciseCTReviewView. queryTopic turns a list of question ids into a comma-separated string.
 * uploadWorkBook turns ExerciseQuestion objects into two parallel comma-separated strings, one of
 * question ids and one of chapter ids. Both methods queue their request in the inherited requests
 * collection. onEventMainThread passes each response to the base class, then shows the topics or
 * confirms the upload; a failed query goes to onRequestFailed and a failed upload to
 * onActionFailed.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetTopicResponse;
import com.zaltatro.ctb.networks.responses.UploadWorkBookCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ExerciseQuestion;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.ExerciseCTReviewView;

import java.util.List;

/**
 * 根据题目序号查询题目内容
 */
public class TopicUploadPresenter extends BasePresenter {

    private ExerciseCTReviewView view;

    public TopicUploadPresenter(ExerciseCTReviewView view) {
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
    public void queryTopic(int subjectId, List<Integer> questionIds, int studentId, String token) {

        // A null or empty list yields an empty id string, and the request is still sent.
        String ids = "";
        if (questionIds != null && questionIds.size() > 0) {
            int size = questionIds.size();
            for (int i = 0; i < size; i++) {
                int key = questionIds.get(i).intValue();
                // Every id except the last gets a comma after it: ids 3, 7 and 12 give "3,7,12".
                if (i <size-1) {
                    ids += key + ",";
                } else {
                    ids += key;
                }
            }
        }

        requests.add(StudentCTBService.getInstance().getTopic(subjectId, ids,
                studentId, 0, token));
    }

    /**
     * 上传作业
     *
     * @param studentId      学生id
     * @param studentName    学生名称
     * @param classId        班级id
     * @param className      班级名称
     * @param workBookId     练习册id
     * @param workBookName   练习册名称
     * @param subjectId      科目id
     * @param questions      习题集合
     * @param pageNum        页码
     * @param token          token
     */
    public void uploadWorkBook(int studentId, String studentName, int classId, String className, int workBookId,
                               String workBookName, int subjectId, List<ExerciseQuestion> questions, int pageNum, String token) {

        // qIds and cIds are built in the same loop, so the nth entry of one belongs to the nth
        // entry of the other.
        String qIds = "";
        String cIds = "";
        if (questions != null && questions.size() > 0) {

            for (ExerciseQuestion q : questions) {
                // Unlike in queryTopic, every id is followed by a comma, the last one included.
                // Questions 5 and 9, both in chapter 2, give qIds "5,9," and cIds "2,2,". With
                // null or no questions, both strings stay empty.
                qIds += q.getQuestionsId() + ",";
                cIds += q.getChapterId() + ",";
            }
        }
        // pageNum comes before cIds in the argument order, and the leading argument is fixed at 0.
        requests.add(StudentCTBService.getInstance().uploadWorkBookCTB(0, studentId, studentName, classId, className,
                workBookId, workBookName, subjectId, qIds, pageNum,cIds, token));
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
        } else if (response instanceof UploadWorkBookCTBResponse) {
            UploadWorkBookCTBResponse rsp = (UploadWorkBookCTBResponse) response;
            if (0 == rsp.getRet()) {
                view.onUploadSuccess();
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
