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
     * @param type        类型
     * @param loginCode   login code
     */
    public void queryTopic(int subjectId, List<Integer> questionIds, int type, String loginCode) {

        // The ids are joined with commas and no trailing comma, so [3, 7, 9] gives "3,7,9". A null
        // or empty list sends "".
        String ids = "";
        if (questionIds != null && questionIds.size() > 0) {
            int size = questionIds.size();
            for (int i = 0; i < size; i++) {
                // intValue is called on each element, so the list must hold no null.
                int key = questionIds.get(i).intValue();
                if (i <size-1) {
                    ids += key + ",";
                } else {
                    ids += key;
                }
            }
        }

        requests.add(StudentCTBService.getInstance().getTopic(subjectId, ids,
                type, 0, loginCode));
    }

    /**
     * 上传作业
     *
     * @param studentId      学生id
     * @param studentName    学生名称
     * @param bookId         册id
     * @param bookName       册名称
     * @param subjectId      科目id
     * @param subjectName    科目名称
     * @param pageNum        页码
     * @param questionIdList 习题集合
     * @param isShowName     是否显示名称
     * @param loginCode      logincode
     */
    public void uploadWorkBook(int studentId, String studentName, int bookId, String bookName, int subjectId,
                               String subjectName, int pageNum, List<ExerciseQuestion> questionIdList, int isShowName, String loginCode) {

        String qIds = "";
        String cIds = "";
        if (questionIdList != null && questionIdList.size() > 0) {

            // Here, unlike queryTopic, every id is followed by a comma. Questions 12 and 34 in
            // chapters 5 and 6 give "12,34," and "5,6,". A null or empty list sends two empty
            // strings.
            for (ExerciseQuestion q : questionIdList) {
                qIds += q.getQuestionsId() + ",";
                cIds += q.getChapterId() + ",";
            }
        }
        // qIds and cIds line up by position, with one entry per question.
        requests.add(StudentCTBService.getInstance().uploadWorkBookCTB(0, studentId, studentName, bookId, bookName,
                subjectId, subjectName, pageNum, qIds, isShowName,cIds, loginCode));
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
