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
     * @param bookId    册id
     * @param chapterId 章节id
     * @param pageNum   页码
     * @param pageSize  每页包含的数据量
     * @param loginCode login code
     */
    public void queryWorkBook(int studentId, int bookId, int chapterId,
                              String queType, String keyword, int pageNum, int pageSize, String loginCode) {
        // This differs from the WorkBookEditPresenter query in the fixed third argument (0 here)
        // and in passing the caller's keyword.
        requests.add(StudentCTBService.getInstance().getWorkBook(studentId, bookId, 0, chapterId,
                queType, keyword, pageNum, pageSize, loginCode));
    }

    /**
     * 习题本添加新习题
     *
     * @param studentId      学生id
     * @param stuExerciseIds 习题id
     * @param loginCode      login code
     */
    public void addWorkBook2(int studentId, int stuExerciseIds, String loginCode) {
        // stuExerciseIds is a single int, so one exercise is added per call. The third argument is
        // fixed at 1.
        requests.add(StudentCTBService.getInstance().addWorkBook(studentId, stuExerciseIds, 1, loginCode));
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
