package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMyDQCTBResponse;
import com.zaltatro.ctb.networks.responses.HideCTResponse;
import com.zaltatro.ctb.networks.responses.PrintDQCTBResponse;
import com.zaltatro.ctb.networks.service.PrintService;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.DayQuestionListView2;

import org.xutils.common.Callback.Cancelable;

/**
 * Daily-practice questions: loads, hides and prints them for DayQuestionListView2.
 */
public class DqCtbPresenter extends BasePresenter {

    private DayQuestionListView2 view;

    public DqCtbPresenter(DayQuestionListView2 view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取日练学生题目列表
     *
     * @param week
     * @param canvasPath
     * @param numberSign
     * @param subjectId
     */
    public void loadDqCtb(int week, String canvasPath, String numberSign, int subjectId, String stringId) {
        // week, canvasPath and numberSign select the question set. All are forwarded unchanged.
        Cancelable getMyDQCTBRequest = StudentCTBService.getInstance().getMyDQCTB(week, canvasPath, numberSign, subjectId, stringId);
        requests.add(getMyDQCTBRequest);
    }

    /**
     * 隐藏日练题目
     *
     * @param type
     * @param topicId
     * @param subjectId
     * @param studentId
     * @param stringId
     */
    public void hideDqCtb(int type, String topicId, int subjectId, int studentId, String stringId) {
        // Same hideCT call as CtbPresenter.hideCtb, with the same null arguments. The response
        // type is shared too.
        Cancelable hideCtbRequest = StudentCTBService.getInstance().hideCT(type, topicId, subjectId, studentId, null, null, stringId);
        requests.add(hideCtbRequest);
    }

    /**
     * 打印日练错题pdf
     *
     * @param week
     * @param canvasPath
     * @param numberSign
     * @param subjectId
     * @param requestSendOrder
     * @param stringId
     */
    public void printDqCtb(int week, String canvasPath, String numberSign, int subjectId, int requestSendOrder, String stringId) {
        // requestSendOrder is forwarded to the service unchanged.
        Cancelable printDQCTBRequest = PrintService.getInstance().printDQCTB(week, canvasPath, numberSign, subjectId, requestSendOrder, stringId);
        requests.add(printDQCTBRequest);
    }

    @Override
    public void onEventMainThread(Object object) {
        // Shared ret codes are handled first. The type checks below then run on the same event.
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
                view.showPrintResult(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintError(response.getRet(), response.getRetInfo());
            }
        }
    }

}
