/*
 * Sends changes to a student's profile and class, and passes each reply to the edit view. A ret of
 * 0 calls the matching success callback. Failures call a callback that carries no code or message,
 * so the view is not told the reason. Replies to login-info changes are handled as well, though no
 * method here sends that request.
 */
package com.zaltatro.stuctb.presenter;

import android.text.TextUtils;

import com.zaltatro.ctb.networks.responses.ModSUserLoginInfoResponse;
import com.zaltatro.ctb.networks.responses.ModStudentClassInfoResponse;
import com.zaltatro.ctb.networks.responses.ModStudentUserInfoResponse;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.StudentInfoEditView;

/**
 * 修改学生信息
 */
public class StudentInfoPresenter extends BasePresenter {

    private StudentInfoEditView view;

    public StudentInfoPresenter(StudentInfoEditView view) {
        super(view);
        this.view = view;
    }

    /*
    修改学生基础信息
     */
    public void modStudentUserInfo2(Student student) {
        // Every profile field is taken from the given Student, including its token, so student
        // must not be null. A null or empty local logo is sent as an empty string.
        requests.add(StudentAccountService.getInstance().modStudentUserInfo(student.getId(), student.getStudentName(),
                student.getSex(), student.getBirthdate(), student.getHomeaddress(), student.getNickname(),
                TextUtils.isEmpty(student.getLogoFromLocal())?"":student.getLogoFromLocal(),
                student.getSign(),
                student.getQq(),
                student.getToken()));
    }

    /*
    修改学生年级信息
     */
    public void modStudentClassInfo2(int studentId,  int classId, String className,  int schoolId, String schoolName) {
        // Unlike the profile change, this request carries no token.
        requests.add(StudentAccountService.getInstance().modStudentClassInfo(studentId,classId,className,schoolId,schoolName));
    }


    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof ModStudentUserInfoResponse) {
            ModStudentUserInfoResponse response = (ModStudentUserInfoResponse) event;
            if (response.getRet() == 0) {
                // Only the profile change hands data back to the view, namely the reply's data.
                view.onModUserInfoSuccess(response.getDatas());
            } else {
                view.onModUserInfoFailed();
            }
        } else if(event instanceof ModSUserLoginInfoResponse) {
            ModSUserLoginInfoResponse response = (ModSUserLoginInfoResponse) event;
            if (response.getRet() == 0) {
                view.onModLoginInfoSuccess();
            } else {
                view.onModLoginInfoFailed();
            }
        } else if(event instanceof ModStudentClassInfoResponse) {
             ModStudentClassInfoResponse response = (ModStudentClassInfoResponse) event;
            if (response.getRet() == 0) {
                view.onModClassInfoSuccess();
            } else {
                view.onModClassInfoFailed();
            }
        }
    }
}
