/*
 * Filters a student's test records and asks for a printable PDF of them, reporting to
 * PrintTestView. filterTestReview queues a printTestReviewFilter request, and its
 * PrintTestReviewFilterResponse gives the view the filter data. printTestReview sends the span and
 * subject again along with a list of PrintTestExec items. onEventMainThread splits the replies on
 * ret 0, with filter failures and print failures going to different callbacks.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.request.bean.PrintTestExec;
import com.zaltatro.ctb.networks.responses.PrintReviewTestResponse;
import com.zaltatro.ctb.networks.responses.PrintTestReviewFilterResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.PrintTestView;

import java.util.List;

/**
 * 测评打印Presenter
 */
public class TestReviewPresenter extends BasePresenter {
    private PrintTestView view;
    public TestReviewPresenter(PrintTestView view) {
        super(view);
        this.view = view;
    }

    public void filterTestReview(int subjectId, int studentId, int testTag, String startTime, String endTime, int classId, String token){
        // The argument order differs from printTestReview: subjectId comes first here, and a
        // classId is added.
        requests.add(PrintService.getInstance().printTestReviewFilter(subjectId, studentId, testTag, startTime, endTime, classId, token));
    }

    public void printTestReview(int studentId, int testTag, String startTime, String endTime, int subjectId, int printImgAnswer, List<PrintTestExec> execs, String token){
        // execs is passed through unchanged, and ReviewTestPresenter sends null in its place.
        requests.add(PrintService.getInstance().printTestReview(studentId, testTag, startTime, endTime, subjectId, printImgAnswer, execs, token));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
        if (object == null) {
            return;
        }
        if (object instanceof PrintTestReviewFilterResponse) {
            PrintTestReviewFilterResponse response = (PrintTestReviewFilterResponse) object;
            if (response.getRet() == 0) {
                // The filter data is handed to the view without a null or empty check.
                view.onFilterLoaded(response.getDatas());
            } else {
                view.onRequestFailed(response.getRet(), response.getRetInfo());
            }
        } else if(object instanceof PrintReviewTestResponse) {
            PrintReviewTestResponse response = (PrintReviewTestResponse) object;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(),response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
