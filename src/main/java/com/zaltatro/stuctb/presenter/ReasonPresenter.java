/*
 * Loads the list of error reasons, stored as system parameters of kind "ereason", and prints the
 * collected items for one reason within a time span. Both results go to PrintErrorReasonView.
 * Requests are only queued here. The replies arrive in onEventMainThread as GetSystemParamResponse
 * or PrintResponse and are split on ret 0, with list failures and print failures going to
 * different callbacks.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetSystemParamResponse;
import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.PrintErrorReasonView;

/**
 * 根据错因打印Presenter
 */
public class ReasonPresenter extends BasePresenter {
    private PrintErrorReasonView view;
    public ReasonPresenter(PrintErrorReasonView view) {
        super(view);
        this.view = view;
    }

    public void loadErrorReasons() {
        // The 1 and 100 are the same values HelpPresenter passes for the "phelp" kind.
        requests.add(CommonService.getInstance().getSysParam("ereason", 1, 100));
    }

    public void printCtbByReason(int studentId, int subjectId, int reasonId, String startTime, String endTime, int printImgAnswer, String token){
        // startTime and endTime are passed on as strings, with no parsing or checking here.
        requests.add(PrintService.getInstance().printCTByReason(studentId, subjectId, reasonId, startTime, endTime, printImgAnswer, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        // Every GetSystemParamResponse is taken whatever its sType, unlike HelpPresenter, which
        // checks for "phelp".
        if (object instanceof GetSystemParamResponse) {
            GetSystemParamResponse response = (GetSystemParamResponse) object;
            if (response.getRet() == 0) {
                view.onReasonsLoaded(response.getDatas());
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
