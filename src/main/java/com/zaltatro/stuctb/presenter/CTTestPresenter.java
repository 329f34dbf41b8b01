/*
 * Turns test-list and test-delete replies into view callbacks, and starts both requests. Each load
 * or delete call hands the request object from StudentCTBService to the inherited requests
 * collection. Replies come back later through onEventMainThread, which matches them by type and
 * picks the success or fail callback from ret.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.DelCTTestResponse;
import com.zaltatro.ctb.networks.responses.GetCTTestsResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CTTestView;

public class CTTestPresenter extends BasePresenter {
    private CTTestView view;

    public CTTestPresenter(CTTestView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetCTTestsResponse) {
            GetCTTestsResponse response = (GetCTTestsResponse) o;
            // A ret of 0 is the only success; any other value goes to the view with its code and
            // message.
            if (response.getRet() == 0) {
                view.onGetCTTestsSuccess(response.getDatas());
            } else {
                view.onGetCTTestsFail(response.getRet(), response.getRetInfo());
            }
        } else if (o instanceof DelCTTestResponse) {
            DelCTTestResponse response = (DelCTTestResponse) o;
            if (response.getRet() == 0) {
                view.onDelCTTestSuccess();
            } else {
                view.onDelCTTestFail(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void loadCTTest(int studentId, int subjectId, String keyword, int page, int pageSize, String token) {
        // keyword, page and pageSize go to the service as given.
        requests.add(StudentCTBService.getInstance().getCTTest(studentId, subjectId, keyword, page, pageSize, token));
    }

    /**
     * examId is passed straight through, and the outcome of the delete arrives later as a
     * DelCTTestResponse.
     */
    public void delCTTest(int studentId, int examId, String token) {
        requests.add(StudentCTBService.getInstance().delCTTest(studentId, examId, token));
    }

}
