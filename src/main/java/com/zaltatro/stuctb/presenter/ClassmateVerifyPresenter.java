/*
 * Runs the two steps of classmate verification for a student. reqVerifyClassmate2 requests the
 * classmates of a class, and putVerifyClassmate2 submits the chosen student ids; both queue their
 * request in the inherited requests collection. onEventMainThread first passes each response to
 * the base class. It then routes ReqVerifyClassmateResponse to showClassmates and
 * PutVerifyClassmateResponse to onVerifySuccess, reporting failures through onRequestFailed and
 * onActionFailed respectively.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.PutVerifyClassmateResponse;
import com.zaltatro.ctb.networks.responses.ReqVerifyClassmateResponse;
import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.ClassMateCheckView;

import java.util.List;

/**
 * 班级和学号验证
 */
public class ClassmateVerifyPresenter extends BasePresenter {

    private ClassMateCheckView view;

    public ClassmateVerifyPresenter(ClassMateCheckView view) {
        super(view);
        this.view = view;
    }

    /**
     * 验证班级
     *
     * @param classId   班级id
     */
    public void reqVerifyClassmate2(int studentId, int classId, String token) {
        requests.add(StudentAccountService.getInstance().reqVerifyClassmate(studentId, classId, token));
    }

    /**
     * 验证学号
     *
     * @param classId       班级id
     * @param studentIdList 学生集合
     */
    public void putVerifyClassmate2(int studentId, int classId, List<SimpleStudent> studentIdList, String token) {

        // Builds a comma-separated id string with no trailing comma: students with ids 3, 8 and 15
        // give "3,8,15", and an empty list gives an empty string.
        String stuIds = "";
        for (int i = 0; i < studentIdList.size(); i++) {
            if (i != studentIdList.size() - 1) {
                stuIds += studentIdList.get(i).getStudentId() + ",";
            } else {
                stuIds += studentIdList.get(i).getStudentId();
            }
        }
        requests.add(StudentAccountService.getInstance().putVerifyClassmate(studentId, classId, stuIds, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        // The base handler sees every response, including null, before the null check here.
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        // Responses of any other type are ignored here.
        if (response instanceof ReqVerifyClassmateResponse) {
            ReqVerifyClassmateResponse rsp = (ReqVerifyClassmateResponse) response;
            if (0 == rsp.getRet()) {
                view.showClassmates(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof PutVerifyClassmateResponse) {
            PutVerifyClassmateResponse rsp = (PutVerifyClassmateResponse) response;
            if (0 == rsp.getRet()) {
                view.onVerifySuccess();
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
