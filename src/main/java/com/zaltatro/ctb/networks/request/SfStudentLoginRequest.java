/*
 * Holds the login code and password for the ctbApp/sfStudentLogin? endpoint, bound to that path
 * and to CTBParamsBuilder by the xUtils @HttpRequest annotation. Both are Strings stored exactly
 * as passed, and the class has no token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生登录
 */
@HttpRequest(host = "", path = "ctbApp/sfStudentLogin?", builder = CTBParamsBuilder.class)
public class SfStudentLoginRequest extends BaseCTBRequest {

    private String loginCode;
    private String password;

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

    @Override
    public String toString() {
        // An unset loginCode prints as loginCode='null'.
        return "SfStudentLoginRequest{" +
                "loginCode='" + loginCode + '\'' +
                ", password='" + password + '\'' +
                "} " + super.toString();
    }
}
