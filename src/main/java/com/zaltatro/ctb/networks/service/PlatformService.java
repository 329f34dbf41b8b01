/*
 * Sends admin login and the admin's user lookup through xUtils HTTP, and each onSuccess posts the
 * typed response to the default EventBus; neither call carries a token. One shared instance comes
 * from getInstance.
 */
package com.zaltatro.ctb.networks.service;

import com.zaltatro.ctb.networks.request.AdminLoginRequest;
import com.zaltatro.ctb.networks.request.AdminRelUsersRequest;
import com.zaltatro.ctb.networks.responses.AdminLoginResponse;
import com.zaltatro.ctb.networks.responses.AdminRelUsersResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCommonCallback;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback;
import org.xutils.x;

public class PlatformService extends BaseService {

    /**
     * Shared instance, created by the first getInstance call.
     */
    private static PlatformService service = null;

    private PlatformService() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static PlatformService getInstance() {
        if (service == null) {
            service = new PlatformService();
        }
        return service;
    }

    /**
     * admin login
     */
    public Callback.Cancelable adminLogin(final String username, final String password) {
        // Username and password go as POST; the result arrives as an AdminLoginResponse event.
        final AdminLoginRequest adminLoginRequest = new AdminLoginRequest();
        adminLoginRequest.setUsername(username);
        adminLoginRequest.setPassword(password);
        return x.http().post(adminLoginRequest, new BaseCommonCallback<AdminLoginResponse>() {
            @Override
            public void onSuccess(AdminLoginResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    /**
     * admin管理底下的用户
     */
    public Callback.Cancelable adminRelUsers(final int adminId) {
        // Sends only adminId as GET; the user list arrives as an AdminRelUsersResponse event.
        final AdminRelUsersRequest adminRelUsersRequest = new AdminRelUsersRequest();
        adminRelUsersRequest.setAdminId(adminId);
        return x.http().get(adminRelUsersRequest, new BaseCommonCallback<AdminRelUsersResponse>() {
            @Override
            public void onSuccess(AdminRelUsersResponse response) {
                EventBus.getDefault().post(response);
            }
        });
    }

}
