/*
 * Fetches a student's homework and requests a printable version of it, reporting to a
 * HomeWorkDetailView. queryStudentHomeWork and printHomeWork2 each queue a request in the
 * inherited requests collection. onEventMainThread passes every response to the base class and
 * shows the homework on a successful GetStudentHomeWorkResponse. On a successful PrintResponse it
 * forwards the PDF URL and the getNum and getPageNum values to onPrintSuccess. The homework id is
 * an int when fetching but a String when printing.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetStudentHomeWorkResponse;
import com.zaltatro.ctb.networks.responses.PrintResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.HomeWorkDetailView;

/**
 * 作业
 */
public class HomeWorkPrintPresenter extends BasePresenter {

    private HomeWorkDetailView view;

    public HomeWorkPrintPresenter(HomeWorkDetailView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取学生作业
     *
     * @param studentId  学生id
     * @param homeWorkId 作业id
     * @param token      token
     */
    public void queryStudentHomeWork(int studentId, int homeWorkId, String token) {
        requests.add(StudentCTBService.getInstance().getStudentHomeWork(studentId, homeWorkId, token));
    }

    /**
     * 打印作业
     *
     * @param studentId  学生id
     * @param homeWorkId 作业id
     * @param token      token
     */
    public void printHomeWork2(int studentId, String homeWorkId, String token) {
        // homeWorkId is passed through unchanged; the result arrives as a PrintResponse.
        requests.add(PrintService.getInstance().printHomeWork(studentId, homeWorkId, token));
    }


    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        // A failed fetch goes to onRequestFailed, while a failed print goes to onActionFailed.
        if (response instanceof GetStudentHomeWorkResponse) {
            GetStudentHomeWorkResponse rsp = (GetStudentHomeWorkResponse) response;
            if (0 == rsp.getRet()) {
                view.showStudentHomeWork(rsp.getDatas());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        } else if (response instanceof PrintResponse) {
            PrintResponse rsp = (PrintResponse) response;
            if (0 == rsp.getRet()) {
                view.onPrintSuccess(rsp.getPDFURL(), rsp.getNum(), rsp.getPageNum());
            } else {
                view.onActionFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
