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
     * @param testId：                      试卷id
     * @param num：                         打印份数
     * @param token：                       用户token
     */
    public void printHomework(int testId, int num, String token) {
        // The copy count is sent as a String, so num is converted here.
        requests.add(PrintService.getInstance().printHomeWork(testId, String.valueOf(num), token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        // Only PrintResponse is handled here. Other response types, including PrintTestResponse,
        // are ignored.
        if (event instanceof PrintResponse) {
            PrintResponse response = (PrintResponse) event;
            if (response.getRet() == 0) {
                view.onPrintSuccess(response.getPDFURL(), response.getNum(), response.getPageNum());
            } else {
                view.onPrintFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
