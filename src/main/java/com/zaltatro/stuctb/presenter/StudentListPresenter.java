/*
 * Lists a class's students and marks chosen students as not classmates of the given student. The
 * list load and the mark request each add their call to the inherited requests collection.
 * onEventMainThread forwards each reply type's result or failure to the view.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStudentListResponse;
import com.zaltatro.ctb.networks.responses.PutNotClassmateResponse;
import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.ctb.networks.service.TeacherCTBService;
import com.zaltatro.stuctb.activity.view.ClassMateView;

import java.util.List;

public class StudentListPresenter extends BasePresenter {
    private ClassMateView view;

    public StudentListPresenter(ClassMateView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetStudentListResponse) {
            GetStudentListResponse response = (GetStudentListResponse) o;
            if (response.getRet() == 0) {
                view.onGetStudentsSuccess(response.getDatas());
            } else {
                view.onGetStudentsFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof PutNotClassmateResponse) {
            PutNotClassmateResponse response = (PutNotClassmateResponse) o;
            if (response.getRet() == 0) {
                view.onPutNotClassmateSuccess();
            } else {
                view.onPutNotClassmateFail(response.getRet(), response.getRetInfo());
            }
        }

    }

    public void loadClassStudents(int classId, String token) {
        // The leading 0 is fixed; only the class id and token vary.
        requests.add(TeacherCTBService.getInstance().getClassStudentList(0, classId, token));
    }

    public void putNotClassmate(int studentId, int tClassId, final List<SimpleStudent> students, String token) {
        // comma-separated student ids
        String classmateIds = "";
        // Puts a comma after every id except the last. Students with ids 3, 7 and 9 give "3,7,9",
        // a single student gives just its id, and an empty list leaves the string empty.
        for (int i = 0; i < students.size(); i++) {
            if (i != students.size() - 1) {
                classmateIds += students.get(i).getStudentId() + ",";
            } else {
                classmateIds += students.get(i).getStudentId();
            }
        }
        // The joined string goes out as one argument together with the student id and class id.
        requests.add(StudentAccountService.getInstance().putNotClassmate(studentId, tClassId, classmateIds, token));
    }
}
