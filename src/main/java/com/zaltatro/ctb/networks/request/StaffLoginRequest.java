/*
 * Holds a staff login for path ctbApp/staffLogin: a login code, a password and an integer type.
 * Unlike most sibling requests it carries no token, and its accessors only store and return the
 * values while CTBParamsBuilder, named in the annotation, builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师登录
 */
@HttpRequest(host = "", path = "ctbApp/staffLogin?", builder = CTBParamsBuilder.class)
public class StaffLoginRequest extends BaseCTBRequest {

    private String loginCode;
    private String password;
    /**
     * Defaults to 0 when setType is never called; no check limits its range.
     */
    private int type;

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "StaffLoginRequest{" +
                "loginCode='" + loginCode + '\'' +
                ", password='" + password + '\'' +
                ", type=" + type +
                "} " + super.toString();
    }
}
