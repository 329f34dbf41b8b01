/*
 * Logs an administrator in and lists the students related to it, checking the names of the first
 * two in the order the server returns them.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;

import com.zaltatro.ctb.networks.responses.AdminLoginResponse;
import com.zaltatro.ctb.networks.responses.AdminRelUsersResponse;
import com.zaltatro.ctb.networks.utils.APPUtil;
import com.zaltatro.stuctb.AppHost;

import org.junit.Test;

/**
 * The platform's calls, made as the administrators' app makes them, against the server stand-in.
 */
public class PlatformServiceTest extends AppHost {

    @Test
    public void anAdministratorSeesTheStudentsInItsCare() throws Exception {
        PlatformService.getInstance().adminLogin("admin01", APPUtil.toMD5("admin123"));
        // Only the id is kept, because adminRelUsers takes no token.
        int adminId = answer(AdminLoginResponse.class).getDatas().getId();

        PlatformService.getInstance().adminRelUsers(adminId);
        AdminRelUsersResponse users = answer(AdminRelUsersResponse.class);
        assertEquals("李明", users.getDatas().get(0).getSname());
        assertEquals("王芳", users.getDatas().get(1).getSname());
    }
}
