/*
 * Fetches the registration count for an iCode through StudentAccountService and shows it on an
 * AuthDesView. The request handle joins the inherited list so destroy can cancel it, and the reply
 * comes back on the event bus.
 */
package com.zaltatro.stuctb.presenter;

import com.zaltatro.ctb.networks.responses.GetICodeRegCountResponse;
import com.zaltatro.ctb.networks.service.StudentAccountService;
import com.zaltatro.stuctb.activity.view.AuthDesView;

import org.xutils.common.Callback.Cancelable;

public class ICodeRegCountPresenter2 extends BasePresenter {

    private AuthDesView view;

    public ICodeRegCountPresenter2(AuthDesView view) {
        super(view);
        this.view = view;
    }

    /**
     * 获取注册统计
     */
    public void loadICodeRegCount(String iCode, int studentId, String token) {
        // iCode, studentId and token are forwarded unchanged; a null or empty iCode is not checked
        // here.
        Cancelable getICodeRegCountRequest = StudentAccountService.getInstance().getICodeRegCount(iCode, studentId, token);
        requests.add(getICodeRegCountRequest);
    }
    
    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        if (object == null) {
            return;
        }


        if (object instanceof GetICodeRegCountResponse) {
            // 校验邀请码返回
        	GetICodeRegCountResponse iCodeRegCountResponse = (GetICodeRegCountResponse) object;
            // 返回成功
            if (iCodeRegCountResponse.getRet() == 0) {
            	// Success passes getDatas straight to the view; any other ret, shared codes
            	// included, goes to onError.
            	view.showICodeRegCount(iCodeRegCountResponse.getDatas());
            } else{
            	view.onError(iCodeRegCountResponse.getRet() , iCodeRegCountResponse.getRetInfo());
            } 
        } 
    }

}
