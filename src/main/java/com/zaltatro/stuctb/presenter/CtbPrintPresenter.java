/*
 * Requests a printable PDF of one test paper, picked by student and paper number, and reports the
 * result to CtbPrintView. The reply arrives in onEventMainThread as a PrintResponse. A ret of 0
 * passes on the PDF URL, num and page count, and any other ret goes to onRequestFailed with the
 * server's code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.CtbPrintView;

public class CtbPrintPresenter extends BasePresenter {
    private CtbPrintView view;
    public CtbPrintPresenter(CtbPrintView view) {
        super(view);
        this.view = view;
    }

    public void printCtb(int studentId, String ctbNum, int printImgAnswer, String token){
        requests.add(PrintService.getInstance().printCTB(studentId, ctbNum, printImgAnswer, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof PrintResponse) {
            PrintResponse response = (PrintResponse) object;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                // A print failure here goes to the general onRequestFailed rather than to a
                // separate print-failure callback.
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
