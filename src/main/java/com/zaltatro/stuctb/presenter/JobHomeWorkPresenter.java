/*
 * Loads the current jobs for a student and fetches a single homework, reporting to a
 * CurrentWorkJobView. queryJob and queryStudentHomeWork each queue a request in the inherited
 * requests collection. onEventMainThread passes every response to the base class, then shows the
 * jobs for a successful GetJobResponse and the homework for a successful
 * GetStudentHomeWorkResponse. A failed job query goes to onRequestFailed and a failed homework
 * fetch to onActionFailed.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetJobResponse;
import com.zaltatro.ctb.networks.responses.GetStudentHomeWorkResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CurrentWorkJobView;

/**
 * 当前作业相关
 */
public class JobHomeWorkPresenter extends BasePresenter {

    private CurrentWorkJobView view;

    public JobHomeWorkPresenter(CurrentWorkJobView view) {
        super(view);
        this.view = view;
    }

    /**
     * 查询作业
     *
     * @param studentId 学生id
     * @param token     token
     */
    public void queryJob(int studentId, String token) {
        // Only studentId and token come from the caller; every other argument of the job query
        // is fixed.
        requests.add(CommonService.getInstance().getJob(2, studentId, 1, 0, "", 1, 1000, 0, token));
    }

    /**
     * 获取学生作业
     *
     * @param studentId  学生id
     * @param homeWorkId 作业id
     * @param token      token
     */
    public void queryStudentHomeWork(int studentId, int homeWorkId, String token) {
        // This is the same request HomeWorkPrintPresenter makes; here its result reaches this
        // view's showStudentHomeWork.
        requests.add(StudentCTBService.getInstance().getStudentHomeWork(studentId, homeWorkId, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        if (response instanceof GetJobResponse) {
            GetJobResponse rsp = (GetJobResponse) response;
            if (0 == rsp.getRet()) {
                view.showJobs(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof GetStudentHomeWorkResponse) {
            GetStudentHomeWorkResponse rsp = (GetStudentHomeWorkResponse) response;
            if (0 == rsp.getRet()) {
                view.showStudentHomeWork(rsp.getDatas());
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
