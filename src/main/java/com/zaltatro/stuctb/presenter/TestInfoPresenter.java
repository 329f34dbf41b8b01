/*
 * Fetches a test's details as HTML through the teacher-side service and hands them to the test
 * info view.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetTestInfoResponse;
import com.zaltatro.ctb.networks.service.TeacherCTBService;
import com.zaltatro.stuctb.activity.view.TestInfoView;

public class TestInfoPresenter extends BasePresenter {
    private TestInfoView view;

    public TestInfoPresenter(TestInfoView view) {
        super(view);
        this.view = view;
    }

    public void getTestInfo2(int testId, String token) {
        requests.add(TeacherCTBService.getInstance().getTestInfo(testId, token));
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event == null) {
            return;
        }
        if (event instanceof GetTestInfoResponse) {
            GetTestInfoResponse response = (GetTestInfoResponse) event;
            // No ret check is made here, so the HTML from the reply goes to the view whatever the
            // ret.
            view.onGetTestInfo(response.getHtmlStr());
        }
    }
}
