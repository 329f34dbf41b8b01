/*
 * Asks the print service to print a range of workbook pages and forwards the PDF link, count and
 * page count, or the error, to the view.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.PrintWorkBookCTBByPageNumResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.PrintPageView;

public class PrintPageNumPresenter extends BasePresenter {
    private PrintPageView view;

    public PrintPageNumPresenter(PrintPageView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        // Only this reply type is handled; any other object is ignored once the base handler has
        // run.
        if (o instanceof PrintWorkBookCTBByPageNumResponse) {
            PrintWorkBookCTBByPageNumResponse response = (PrintWorkBookCTBByPageNumResponse) o;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintFail(response.getRet(), response.getRetInfo());
            }
        }

    }

    public void printWorkBookByPageNum(int studentId, int classId, int workBookId, int startPage, int endPage, String token) {
        // Nothing here checks that startPage <= endPage, so callers must pass a valid range. The
        // trailing 0 is fixed.
        requests.add(PrintService.getInstance().printWorkBookCTBByPageNum(studentId, classId, workBookId, startPage, endPage, 0, token));
    }

}
