/*
 * Loads a page of messages for a student, class and school, then passes the reply list, or the
 * failure code and message, to the view.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetMsgResponse;
import com.zaltatro.ctb.networks.service.CommonService;
import com.zaltatro.stuctb.activity.view.MsgListView;

public class MsgPresenter extends BasePresenter {
    private MsgListView view;

    public MsgPresenter(MsgListView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof GetMsgResponse) {
            GetMsgResponse response = (GetMsgResponse) o;
            if (response.getRet() == 0) {
                view.onGetMsgSuccess(response.getDatas());
            } else {
                view.onGetMsgFail(response.getRet(), response.getRetInfo());
            }
        }

    }

    public void loadMsg(int studentId, int classId, int schoolId, int curPage, int pageSize) {
        // The leading 2 is fixed for every call, and no token is sent with this request.
        requests.add(CommonService.getInstance().getMsg(2, studentId, classId, schoolId, curPage, pageSize));
    }
}
