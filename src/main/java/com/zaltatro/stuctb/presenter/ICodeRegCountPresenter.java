/*
 * Looks up the remaining exchange and registration counts for an iCode and shows them in an
 * ICodeRegCountView. queryICodeRegCount queues the request in the inherited requests collection.
 * onEventMainThread passes the response to the base class, then shows the result on ret 0 or
 * reports the failure.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetICodeRegCountResponse;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.ICodeRegCountView;

public class ICodeRegCountPresenter extends BasePresenter {

    private ICodeRegCountView view;

    public ICodeRegCountPresenter(ICodeRegCountView view) {
        super(view);
        this.view = view;
    }

    /**
     * 查询识别码对应产品的剩余兑换、注册数量
     *
     * @param iCode 识别码
     */
    public void queryICodeRegCount(String iCode, int studentId, String token) {

        requests.add(StudentAccountService.getInstance().getICodeRegCount(iCode, studentId, token));
    }

    @Override
    public void onEventMainThread(Object response) {
        super.onEventMainThread(response);
        if (response == null) {
            return;
        }
        if (response instanceof GetICodeRegCountResponse) {
            GetICodeRegCountResponse rsp = (GetICodeRegCountResponse) response;
            if (0 == rsp.getRet()) {
                // The data, the surplus count and the exchange count all come from the one
                // response and are passed in that order.
                view.showICodeRegCount(rsp.getDatas(), rsp.getSurplusCount(), rsp.getExchangeCount());
            } else {
                view.onRequestFailed(rsp.getRet(), rsp.getRetInfo());
            }
        }
    }
}
