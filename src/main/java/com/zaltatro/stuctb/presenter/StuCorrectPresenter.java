/*
 * Loads a student's correction records and passes the list, or the failure code and message, to
 * the view.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStuCorrectResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.RecordsView;

public class StuCorrectPresenter extends BasePresenter {
    private RecordsView view;

    public StuCorrectPresenter(RecordsView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetStuCorrectResponse) {
            GetStuCorrectResponse response = (GetStuCorrectResponse) o;
            if (response.getRet() == 0) {
                view.onGetStuCorrectSuccess(response.getDatas());
            } else {
                view.onGetStuCorrectFail(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void loadStuCorrect(int studentId, String token) {
        // The three nulls and the 0 are fixed, so only the student id and token vary between
        // calls.
        requests.add(StudentCTBService.getInstance().getStuCorrect(studentId, null, null, null, 0, token));
    }

}
