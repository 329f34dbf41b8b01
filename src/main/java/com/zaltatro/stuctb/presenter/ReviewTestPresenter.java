/*
 * Asks the print service for a test review PDF over a time span and subject, and reports the
 * result to ReviewTestView. The request is queued. The PrintReviewTestResponse that later reaches
 * onEventMainThread goes to onPrintSuccess on ret 0 and to onRequestFailed otherwise.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.PrintReviewTestResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.ReviewTestView;

/**
 * 测评打印Presenter
 */
public class ReviewTestPresenter extends BasePresenter {
    private ReviewTestView view;
    public ReviewTestPresenter(ReviewTestView view) {
        super(view);
        this.view = view;
    }

    public void printTestReviewSimple(int studentId, int testTag, String startTime, String endTime, int subjectId, int printImgAnswer, String token){
        // The execs list is passed as null, while TestReviewPresenter.printTestReview calls the
        // same method with an explicit list.
        requests.add(PrintService.getInstance().printTestReview(studentId, testTag, startTime, endTime, subjectId, printImgAnswer, null, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if(object instanceof PrintReviewTestResponse) {
            PrintReviewTestResponse response = (PrintReviewTestResponse) object;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
