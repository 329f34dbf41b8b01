package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetHideListResponse;
import com.zaltatro.ctb.networks.service.StudentCTBService;
import com.zaltatro.stuctb.activity.view.HideListView;

import org.xutils.common.Callback;

public class HideListPresenter extends BasePresenter {
    private HideListView view;
    /**
     * Subject of the most recent loadHideList call. The next GetHideListResponse is reported to the
     * view with this value.
     */
    private int subjectId;
    /**
     * The load in flight. A new load cancels it, so only the latest subject's reply reaches the
     * view.
     */
    private Callback.Cancelable hideListRequest;

    public HideListPresenter(HideListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetHideListResponse) {
            GetHideListResponse response = (GetHideListResponse) o;
            if (response.getRet() == 0) {
                view.onGetHideListSuccess(subjectId, response.getDatas());
            } else {
                view.onGetHideListFail(response.getRet(), response.getRetInfo());
            }
        }

    }

    public void loadHideList(int studentId, int subjectId, int page, int pageSize, String token) {
        // Set before the request is queued, so the handler reads the matching subject.
        this.subjectId = subjectId;
        if (hideListRequest != null) {
            hideListRequest.cancel();
        }
        hideListRequest = StudentCTBService.getInstance().getHideList(studentId, subjectId, page, pageSize, token);
        requests.add(hideListRequest);
    }

}
