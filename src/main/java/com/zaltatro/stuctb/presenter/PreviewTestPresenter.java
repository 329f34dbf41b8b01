/*
 * Requests a student's preview tests for one subject and school, and hands the returned list or
 * the error to the view when the reply arrives.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetPreviewTestResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.PreviewTestView;

public class PreviewTestPresenter extends BasePresenter {
    private PreviewTestView view;

    public PreviewTestPresenter(PreviewTestView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetPreviewTestResponse) {
            GetPreviewTestResponse response = (GetPreviewTestResponse) o;
            // Any nonzero ret counts as failure; on success the list is forwarded exactly as the
            // reply holds it.
            if (response.getRet() == 0) {
                view.onGetPreviewTestsSuccess(response.getDatas());
            } else {
                view.onGetPreviewTestsFail(response.getRet(), response.getRetInfo());
            }
        }
    }

    public void loadPreviewTests(int studentId, int subject, int schoolId, String token) {
        // No paging is sent here. There is no offset or limit argument.
        requests.add(StudentCTBService.getInstance().getPreviewTestList(studentId, subject, schoolId, token));
    }

}
