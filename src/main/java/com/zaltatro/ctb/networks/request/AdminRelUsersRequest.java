/*
 * Declares no fields of its own, so the adminRelUsers call carries only what BaseCTBRequest
 * supplies. Its URI is the server root followed by this path.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * admin管理底下的用户
 */
@HttpRequest(host = "", path = "ctbApp/adminRelUsers?", builder = CTBParamsBuilder.class)
public class AdminRelUsersRequest extends BaseCTBRequest {

    @Override
    public String toString() {
        return "AdminRelUsersRequest{" +
                "} " + super.toString();
    }
}
