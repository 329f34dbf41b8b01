/*
 * Submits a student's homework answers as one request and reports the reply. A ret of 0 passes the
 * reply's RRate value to onSubmitHomeWorkSuccess; any other ret goes to onSubmitHomeWorkFailed
 * with its code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.request.bean.HomeWorkInfo;
import com.zaltatro.ctb.networks.responses.SubmitHomeWorkResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.HomeWorkView;

import java.util.List;

public class HomeWorkPresenter extends BasePresenter {
    private HomeWorkView view;

    public HomeWorkPresenter(HomeWorkView view) {
        super(view);
        this.view = view;
    }

    public void submitHomeWork2(int stuId, int homeWorkId, List<HomeWorkInfo> testAnswers, String token) {
        // The answer list goes to the service as given; no check of it is made here.
        requests.add(StudentCTBService.getInstance().submitHomeWork(stuId, homeWorkId, testAnswers, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof SubmitHomeWorkResponse) {
            SubmitHomeWorkResponse response = (SubmitHomeWorkResponse) event;
            if (response.getRet() == 0) {
                view.onSubmitHomeWorkSuccess(response.getRRate());
            } else {
                view.onSubmitHomeWorkFailed(response.getRet(), response.getRetInfo());
            }
        }
    }
}
