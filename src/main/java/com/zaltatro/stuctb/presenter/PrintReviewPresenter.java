/*
 * Requests a review printout for one subject under a rule string, and tells the view the PDF link,
 * count and page count, or the failure.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.PrintReviewResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.PrintReviewView;

public class PrintReviewPresenter extends BasePresenter {
    private PrintReviewView view;

    public PrintReviewPresenter(PrintReviewView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof PrintReviewResponse) {
            PrintReviewResponse response = (PrintReviewResponse) o;
            if (response.getRet() == 0) {
                view.onPrintReviewSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintReviewFail(response.getRet(), response.getRetInfo());
            }
        }

    }

    /**
     * printImgAnswer is passed through unchanged alongside the rule.
     */
    public void printReview(int studentId, int subjectId, String rule, int printImgAnswer, String token) {
        // rule is a String, unlike the int ids used elsewhere.
        requests.add(PrintService.getInstance().printReview(studentId, subjectId, rule, printImgAnswer, token));
    }

}
