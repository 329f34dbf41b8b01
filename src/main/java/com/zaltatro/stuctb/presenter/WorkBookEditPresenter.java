package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.DelWorkBookResponse;
import com.zaltatro.ctb.networks.responses.GetWorkBookResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.ExerciseListView;

/**
 * 错题本
 */
public class WorkBookEditPresenter extends BasePresenter {

    private ExerciseListView view;

    public WorkBookEditPresenter(ExerciseListView view) {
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
                              String bookName, int pageNum, int pageSize, String token) {
        // This differs from the WorkBookAddPresenter query only in the fixed third argument (2
        // here, 0 there) and in the empty barcode.
        requests.add(StudentCTBService.getInstance().getWorkBook(studentId, grade, 2, subjectId,
                bookName, "", pageNum, pageSize, token));
    }

    /**
     * 删除错题
     *
     * @param studentId     学生id
     * @param stuExerciseId 习题id
     * @param token         token
     */
    public void deleteWorkBook(int studentId, int stuExerciseId, String token) {
        // One exercise is deleted per call, and the third argument is fixed at 1.
        requests.add(StudentCTBService.getInstance().delWorkBook(studentId, stuExerciseId, 1, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        if (response == null) {
            return;
        }
        // Both responses arrive here: a list failure goes to onRequestFailed and a delete failure
        // to onActionFailed.
        if (response instanceof GetWorkBookResponse) {
            GetWorkBookResponse rsp = (GetWorkBookResponse) response;
            if (0 == rsp.getRet()) {
                view.showWorkBook(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof DelWorkBookResponse) {
            DelWorkBookResponse rsp = (DelWorkBookResponse) response;
            if (0 == rsp.getRet()) {
                view.onDeleteSuccess();
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
