/*
 * Finds the page a student last uploaded in a workbook and loads the questions on a given page,
 * reporting to an ExerciseEditView. queryLastUploadPageNum and queryWorkBookByPageNum each queue a
 * request in the inherited requests collection. onEventMainThread passes every response to the
 * base class. It shows the last page number for a successful GetLastUpLoadPageNumResponse and the
 * page's questions for a successful GetWorkBookQueByPageNumResponse. A failed page-number lookup
 * goes to onRequestFailed and a failed question load to onActionFailed.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetLastUpLoadPageNumResponse;
import com.zaltatro.ctb.networks.responses.GetWorkBookQueByPageNumResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.ExerciseEditView;

/**
 * 根据页数查询习题基本信息
 */
public class WorkBookPagePresenter extends BasePresenter {

    private ExerciseEditView view;

    public WorkBookPagePresenter(ExerciseEditView view) {
        super(view);
        this.view = view;
    }

    /**
     * 查询上一次上传的页码
     *
     * @param studentId 学生id
     * @param bookId    册id
     * @param token     token
     */
    public void queryLastUploadPageNum(int studentId, int bookId, String token) {
        // Only the student and the book are sent, with no class id, unlike the page query below.
        requests.add(StudentCTBService.getInstance().getLastUpLoadPageNum(studentId, bookId, token));
    }

    /**
     * 根据页码查询该页题目信息
     *
     * @param studentId  学生id
     * @param classId    班级id
     * @param workBookId 习题本id
     * @param pageNum    页码
     * @param token      token
     */
    public void queryWorkBookByPageNum(int studentId, int classId, int workBookId, int pageNum,
                                       String token) {
        // All five arguments are passed through unchanged; pageNum is not checked here.
        requests.add(StudentCTBService.getInstance().getWorkBookQueByPageNum(studentId, classId, workBookId,
                pageNum, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        // Any other response type is ignored.
        if (response instanceof GetLastUpLoadPageNumResponse) {
            GetLastUpLoadPageNumResponse rsp = (GetLastUpLoadPageNumResponse) response;
            if (0 == rsp.getRet()) {
                view.showLastUploadPageNum(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof GetWorkBookQueByPageNumResponse) {
            GetWorkBookQueByPageNumResponse rsp = (GetWorkBookQueByPageNumResponse) response;
            if (0 == rsp.getRet()) {
                view.showPageQuestions(rsp.getDatas());
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
