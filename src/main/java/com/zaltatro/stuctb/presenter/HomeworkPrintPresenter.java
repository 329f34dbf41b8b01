/*
 * Asks PrintService to print one homework for a student and hands the PrintResponse to
 * HomeworkPrintView. On ret 0 the view gets the response's PDF URL, num and page number. On any
 * other ret it gets the code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.stuctb.activity.view.HomeworkPrintView;

public class HomeworkPrintPresenter extends BasePresenter {

    private HomeworkPrintView view;

    public HomeworkPrintPresenter(HomeworkPrintView view) {
        super(view);
        this.view = view;
    }

    /**
     * 打印作业
     *
     * @param studentId：                   学生id
     * @param homeWorkId：                  作业id
     * @param token：                       用户token
     */
    public void printHomework(int studentId, int homeWorkId, String token) {
        // The homework id is sent as a String, so homeWorkId is converted here.
        requests.add(PrintService.getInstance().printHomeWork(studentId, String.valueOf(homeWorkId), token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // A null event is dropped after the base class has seen it.
        if (event == null) {
            return;
        }
        if (event instanceof PrintResponse) {
            PrintResponse response = (PrintResponse) event;
            if (response.getRet() == 0) {
                // The three values are passed in the order getPDFURL, getNum, getPageNum.
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
