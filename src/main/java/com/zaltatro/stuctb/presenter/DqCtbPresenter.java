/*
 * Serves the daily-practice mistake list: it loads questions for a student, subject and date
 * range, hides a question, and requests a PDF of the range through PrintService. Each handle joins
 * the inherited list; replies return on the event bus and are dispatched by response type, with
 * ret 0 going to the success callback and any other code to the matching error callback. Dates are
 * passed as strings exactly as given, so their format is up to the caller.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMyDQCTBResponse;
import com.zaltatro.ctb.networks.responses.HideCTResponse;
import com.zaltatro.ctb.networks.responses.PrintDQCTBResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.DayQuestionListView2;

import org.xutils.common.Callback.Cancelable;

public class DqCtbPresenter extends BasePresenter {

    private DayQuestionListView2 view;

    public DqCtbPresenter(DayQuestionListView2 view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取日练学生题目列表
     *
     * @param studentId
     * @param startDate
     * @param endDate
     * @param subjectId
     */
    public void loadDqCtb(int studentId, String startDate, String endDate, int subjectId, String token) {
        // studentId, startDate and endDate select the question set. All are forwarded unchanged.
        Cancelable getMyDQCTBRequest = StudentCTBService.getInstance().getMyDQCTB(studentId, startDate, endDate, subjectId, token);
        requests.add(getMyDQCTBRequest);
    }

    /**
     * 隐藏日练题目
     *
     * @param subjectId
     * @param ctId
     * @param studentId
     * @param hideTag
     * @param token
     */
    public void hideDqCtb(int subjectId, String ctId, int studentId, int hideTag, String token) {
        // Same hideCT call as CtbPresenter.hideCtb, with the two arguments before token left null;
        // the reply type is shared with it too.
        Cancelable hideCtbRequest = StudentCTBService.getInstance().hideCT(subjectId, ctId, studentId, hideTag, null, null, token);
        requests.add(hideCtbRequest);
    }

    /**
     * 打印日练错题pdf
     *
     * @param studentId
     * @param startDate
     * @param endDate
     * @param subjectId
     * @param printImgAnswer
     * @param token
     */
    public void printDqCtb(int studentId, String startDate, String endDate, int subjectId, int printImgAnswer, String token) {
        // printImgAnswer is forwarded to the service unchanged.
        Cancelable printDQCTBRequest = PrintService.getInstance().printDQCTB(studentId, startDate, endDate, subjectId, printImgAnswer, token);
        requests.add(printDQCTBRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }


        if (object instanceof GetMyDQCTBResponse) {
            GetMyDQCTBResponse myDQCTBResponse = (GetMyDQCTBResponse) object;
            // 返回成功
            if (myDQCTBResponse.getRet() == 0) {
                view.showDqCtb(myDQCTBResponse.getDatas());
            } else {
                // A ret of 900001 reaches onError here after the base class has already called
                // onNetworkError for it.
                view.onError(myDQCTBResponse.getRet(), myDQCTBResponse.getRetInfo());
            }
        } else if (object instanceof HideCTResponse) {
            HideCTResponse response = (HideCTResponse) object;
            if (response.getRet() == 0) {
                view.onHideSuccess();
            } else {
                view.onHideError(response.getRet(), response.getRetInfo());
            }
        } else if (object instanceof PrintDQCTBResponse) {
            PrintDQCTBResponse response = (PrintDQCTBResponse) object;
            if (response.getRet() == 0) {
                // The PDF URL, count and page count go to the view as the response holds them;
                // nothing is computed here.
                view.showPrintResult(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
