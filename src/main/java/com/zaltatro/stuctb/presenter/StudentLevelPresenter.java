/*
 * Loads a student's level info and their uploaded questions, and maps each reply to view
 * callbacks. A level reply has three outcomes: success with the first record, a fail callback when
 * the list is empty or the code is 4002, and an error callback for any other code.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMyUploadCTBResponse;
import com.zaltatro.ctb.networks.responses.GetStudentLevelInfoResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentLevelInfo;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CTBListView;

import java.util.List;

public class StudentLevelPresenter extends BasePresenter {
    private CTBListView view;

    public StudentLevelPresenter(CTBListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetStudentLevelInfoResponse) {
            GetStudentLevelInfoResponse response = (GetStudentLevelInfoResponse) o;
            if (response.getRet() == 0) {
                List<StudentLevelInfo> datas = response.getDatas();
                // A successful reply with a null or empty list is reported as a failure carrying
                // ret 0. Only the first entry is ever used.
                if (datas != null && datas.size() > 0) {
                    StudentLevelInfo studentLevelInfo = datas.get(0);
                    view.onGetStudentLevelSuccess(studentLevelInfo);
                } else {
                    view.onGetStudentLevelFail(response.getRet(), response.getRetInfo());
                }
            } else {
                // For example, ret 4002 goes to onGetStudentLevelFail, the same callback used for
                // an empty list, while ret 500 goes to onGetStudentLevelError.
                if (4002 == response.getRet()) {
                    view.onGetStudentLevelFail(response.getRet(), response.getRetInfo());
                } else {
                    view.onGetStudentLevelError(response.getRet(), response.getRetInfo());
                }
            }
        } else if (o instanceof GetMyUploadCTBResponse) {
            GetMyUploadCTBResponse response = (GetMyUploadCTBResponse) o;
            if (response.getRet() == 0) {
                view.onGetMyUploadCTBSuccess(response.getDatas());
            } else {
                view.onGetMyUploadCTBFail(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void loadStudentLevel(int studentId, String token) {
        // 1000 is a fixed argument sent with every level request.
        requests.add(StudentAccountService.getInstance().getStudentLevelInfo(studentId, 1000, token));
    }

    public void loadMyUploadCTB(int studentId, int subjectId, int page, int pageSize, String token) {
        requests.add(StudentCTBService.getInstance().getMyUploadCTB(studentId, subjectId, page, pageSize, token));
    }
}
