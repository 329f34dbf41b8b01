/*
 * Fetches past daily questions for a date range and sends the result to one of four view
 * callbacks, chosen by ret. loadDayQuestion queues the request in the inherited requests
 * collection, and onEventMainThread maps the GetHisDayQuestionResponse to a callback.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetHisDayQuestionResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.DayQuestionListView;

public class DayQuestionPresenter extends BasePresenter {

    private DayQuestionListView view;

    public DayQuestionPresenter(DayQuestionListView view) {
        super(view);
        this.view = view;
    }

    public void loadDayQuestion(int stuId, String startDate, String endDate, String sToken) {
        // The date strings are passed through unchanged, and 10040 is fixed as the fourth
        // argument.
        requests.add(StudentCTBService.getInstance().getHisDayQuestion(stuId, startDate, endDate, 10040, sToken));
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }

        if (object instanceof GetHisDayQuestionResponse) {
            GetHisDayQuestionResponse response = (GetHisDayQuestionResponse) object;
            if (response.getRet() == 0) {
                view.showDayQuestions(response.getDatas());
            } else {
                // Non-zero codes are split three ways. For example, ret 4001 goes to showError,
                // ret 4002 goes to showLoginError, and any other value, such as 5000, goes to
                // showDayQuestionError.
                if (4001 == response.getRet()) {
                    view.showError(response.getRet(), response.getRetInfo());
                } else if (4002 == response.getRet()) {
                    view.showLoginError(response.getRet(), response.getRetInfo());
                } else {
                    view.showDayQuestionError(response.getRet(), response.getRetInfo());
                }
            }
        }
    }
}
