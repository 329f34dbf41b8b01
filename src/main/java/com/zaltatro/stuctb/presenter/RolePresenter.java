/*
 * Queries the student's role through the pay service. The reply data goes to the view on success,
 * and on failure it goes along with the code and message.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.QueryMyRoleResponse;
import com.zaltatro.ctb.networks.service.PayService;
import com.zaltatro.stuctb.activity.view.RoleView;

public class RolePresenter extends BasePresenter {
    private RoleView view;

    public RolePresenter(RoleView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onEventMainThread(Object o) {
        super.onEventMainThread(o);
        if (o == null) return;
        if (o instanceof QueryMyRoleResponse) {
            QueryMyRoleResponse response = (QueryMyRoleResponse) o;
            if (response.getRet() == 0) {
                view.onQueryRoleSuccess(response.getDatas());
            } else {
                view.onQueryRoleFail(response.getDatas(), response.getRet(), response.getRetInfo());
            }
        }

    }

    public void queryMyRole(int studentId, String token) {
        // Only the student id and token are sent.
        requests.add(PayService.getInstance().queryMyRole(studentId, token));
    }

}
