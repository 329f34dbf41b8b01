/*
 * Carries a teacher login, made of a login code and a password, to path ctbApp/tercherlogin;
 * CTBParamsBuilder builds the request, and there is no token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师登陆
 */
@HttpRequest(host = "", path = "ctbApp/tercherlogin?", builder = CTBParamsBuilder.class)
public class TeacherLoginRequest extends BaseCTBRequest {

    /**
     * Neither field is checked for null or empty before sending.
     */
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
        // The base class's text follows the two fields.
        return "TeacherLoginRequest{" +
                "loginCode='" + loginCode + '\'' +
                ", password='" + password + '\'' +
                "} " + super.toString();
    }
}
