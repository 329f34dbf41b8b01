/*
 * Sends an administrator's username and password to ctbApp/adminLogin. Unlike most requests here,
 * it declares no token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 管理员登录
 */
@HttpRequest(host = "", path = "ctbApp/adminLogin?", builder = CTBParamsBuilder.class)
public class AdminLoginRequest extends BaseCTBRequest {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Both strings are printed between quotes, so an unset one shows as 'null'.
     */
    @Override
    public String toString() {
        return "AdminLoginRequest{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                "} " + super.toString();
    }
}
