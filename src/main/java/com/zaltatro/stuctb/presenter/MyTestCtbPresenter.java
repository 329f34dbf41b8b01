/*
 * Loads a student's test papers page by page and prints one of them by paper number, reporting
 * both to MyTestCtbView. Both methods queue a request, and the replies come back to
 * onEventMainThread as GetMyTestCTBResponse or PrintResponse. A ret of 0 gives onMyTestCtbLoaded
 * or onPrintSuccess. Any other value gives onRequestFailed or onPrintFailed with the server's code
 * and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMyTestCTBResponse;
import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.MyTestCtbView;

public class MyTestCtbPresenter extends BasePresenter {
    private MyTestCtbView view;
    public MyTestCtbPresenter(MyTestCtbView view) {
        super(view);
        this.view = view;
    }

    /**
     * Arguments go to getMyTestCTB in this order: studentId, subjectId, term, testName, curPage,
     * pageSize, token.
     */
    public void loadMyTestCtb(int studentId, int subjectId, String term, String testName, int curPage, int pageSize, String token){
        requests.add(StudentCTBService.getInstance().getMyTestCTB(studentId, subjectId, term, testName, curPage, pageSize, token));
    }

    public void printCtb(int studentId, String ctbNum, int printImgAnswer, String token){
        // This is the same print request as CtbPrintPresenter.printCtb, but here a failure goes to
        // onPrintFailed instead of onRequestFailed.
        requests.add(PrintService.getInstance().printCTB(studentId, ctbNum, printImgAnswer, token));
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
                // getDatas is handed over without checks, so an empty page arrives as an empty
                // list and a null reply list arrives as null.
                view.onMyTestCtbLoaded(response.getDatas());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof PrintResponse) {
            PrintResponse response = (PrintResponse) object;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
