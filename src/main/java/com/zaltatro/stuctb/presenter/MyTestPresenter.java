/*
 * Loads a student's test papers and asks for a PDF for one test by its id, sending the results to
 * MyTestView. The list request is the same getMyTestCTB call used in MyTestCtbPresenter. The print
 * goes through printTLTByTestID and is answered with a PrintTLTByTestIDResponse. onEventMainThread
 * checks ret: 0 calls the success method, and other values go to onRequestFailed for the list and
 * onPrintFailed for printing.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMyTestCTBResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByTestIDResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.MyTestView;

/**
 * 我的测评卷Presenter
 */
public class MyTestPresenter extends BasePresenter {
    private MyTestView view;
    public MyTestPresenter(MyTestView view) {
        super(view);
        this.view = view;
    }

    public void loadMyTestCtb(int studentId, int subjectId, String term, String testName, int curPage, int pageSize, String token){
        requests.add(StudentCTBService.getInstance().getMyTestCTB(studentId, subjectId, term, testName, curPage, pageSize, token));
    }

    public void printTltByTestId(int studentId, int testId, int num, int printImgAnswer, String token){
        // testId is an int, and num and printImgAnswer are passed through unchanged.
        requests.add(PrintService.getInstance().printTLTByTestID(studentId, testId, num, printImgAnswer, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof GetMyTestCTBResponse) {
            GetMyTestCTBResponse response = (GetMyTestCTBResponse) object;
            if (response.getRet() == 0) {
                // The list is handed on without a null or empty check.
                view.onMyTestCtbLoaded(response.getDatas());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof PrintTLTByTestIDResponse) {
            PrintTLTByTestIDResponse response = (PrintTLTByTestIDResponse) object;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
