/*
 * Requests a student's level info from StudentAccountService and passes only the first entry of
 * the reply to StudentLevelView. A reply has three outcomes. A non-empty list on ret 0 is a
 * success. A null or empty list, or ret 4002, goes to onGetLevelInfoFailed. Every other ret goes
 * to onRequestError.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStudentLevelInfoResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.StudentLevelView;

import java.util.List;

public class StudentLevelPresenter2 extends BasePresenter {

    private StudentLevelView view;

    public StudentLevelPresenter2(StudentLevelView view) {
        super(view);
        this.view = view;
    }

    /**
     * 学生等级信息
     *
     * @param studentId              学生id
     */
    public void loadLevelInfo(int studentId, String token) {
        // The second argument is a fixed 1000 on every call.
        requests.add(StudentAccountService.getInstance().getStudentLevelInfo(studentId,1000,token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof GetStudentLevelInfoResponse) {
            GetStudentLevelInfoResponse response = (GetStudentLevelInfoResponse) event;
            if (response.getRet() == 0) {
                List<StudentLevelInfo> datas = response.getDatas();
                if (datas != null && datas.size() > 0) {
                    // Only the first entry is used, and any further entries are dropped.
                    StudentLevelInfo levelInfo = datas.get(0);
                    view.onGetLevelInfoSuccess(levelInfo);
                } else {
                    // Here ret is 0, so the failed callback receives 0 along with the response's
                    // message.
                    view.onGetLevelInfoFailed(response.getRet(), response.getRetInfo());
                }
            } else {
                if (4002 == response.getRet()) {
                    view.onGetLevelInfoFailed(response.getRet(), response.getRetInfo());
                } else {
                    view.onRequestError(response.getRet(), response.getRetInfo());
                }
            }
        }
    }
}
