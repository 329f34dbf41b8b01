package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.AddWorkBookResponse;
import com.zaltatro.ctb.networks.responses.GetWorkBookResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.ExercisePresenter;

/**
 * 添加错题本
 */
public class WorkBookAddPresenter extends BasePresenter {

    private ExercisePresenter view;

    public WorkBookAddPresenter(ExercisePresenter view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取习题本习题集合
     *
     * @param studentId 学生id
     * @param grade     年级
     * @param subjectId 科目id
     * @param pageNum   页码
     * @param pageSize  每页包含的数据量
     * @param token     token
     */
    public void queryWorkBook(int studentId, int grade, int subjectId,
                              String bookName, String barcode, int pageNum, int pageSize, String token) {
        // This differs from the WorkBookEditPresenter query in the fixed third argument (0 here)
        // and in passing the caller's barcode.
        requests.add(StudentCTBService.getInstance().getWorkBook(studentId, grade, 0, subjectId,
                bookName, barcode, pageNum, pageSize, token));
    }

    /**
     * 习题本添加新习题
     *
     * @param studentId      学生id
     * @param workBookId     习题本id
     * @param token          token
     */
    public void addWorkBook2(int studentId, int workBookId, String token) {
        // workBookId is a single int, so one exercise is added per call. The third argument is
        // fixed at 1.
        requests.add(StudentCTBService.getInstance().addWorkBook(studentId, workBookId, 1, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        if (response == null) {
            return;
        }
        // A list failure goes to onRequestFailed; an add failure goes to onActionFailed.
        if (response instanceof GetWorkBookResponse) {
            GetWorkBookResponse rsp = (GetWorkBookResponse) response;
            if (0 == rsp.getRet()) {
                view.showWorkBook(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof AddWorkBookResponse) {
            AddWorkBookResponse rsp = (AddWorkBookResponse) response;
            if (0 == rsp.getRet()) {
                view.onAddSuccess();
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
