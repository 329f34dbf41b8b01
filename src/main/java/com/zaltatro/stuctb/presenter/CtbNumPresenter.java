/*
 * Looks up a test paper by its number and asks the print service to build a PDF for it, passing
 * each outcome to CtbNumView. Both calls only queue a request. The replies come back to
 * onEventMainThread as GetCTByNumResponse or PrintTLTByCTBNumResponse objects. A ret of 0 leads to
 * the success callback and any other value to a failure callback, with lookup and print failures
 * going to separate methods.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetCTByNumResponse;
import com.zaltatro.ctb.networks.responses.PrintTLTByCTBNumResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.CtbNumView;

/**
 * 根据测评卷编号打印Presenter
 */
public class CtbNumPresenter extends BasePresenter {
    private CtbNumView view;
    public CtbNumPresenter(CtbNumView view) {
        super(view);
        this.view = view;
    }

    public void loadCtbByNum(String ctbNum, int studentId, int queryType, String token){
        requests.add(StudentCTBService.getInstance().getCTByNum(ctbNum, studentId, queryType, token));
    }

    /**
     * Argument order differs from loadCtbByNum: studentId comes first, and ctbPrintNum comes before
     * num.
     */
    public void printTltByCtbNum(int studentId, String ctbNum, String ctbPrintNum, int num, int printImgAnswer, String token){
        requests.add(PrintService.getInstance().printTLTByCTBNum(studentId, ctbNum, ctbPrintNum, num, printImgAnswer, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof GetCTByNumResponse) {
            GetCTByNumResponse response = (GetCTByNumResponse) object;
            if (response.getRet() == 0) {
                // getDatas is handed to the view as is, with no null or empty check here.
                view.onCtbLoaded(response.getDatas());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof PrintTLTByCTBNumResponse) {
            PrintTLTByCTBNumResponse response = (PrintTLTByCTBNumResponse) object;
            if (response.getRet() == 0) {
                // On success the view gets the PDF URL together with the num and the page count
                // that the server reports.
                view.onPrintSuccess(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
