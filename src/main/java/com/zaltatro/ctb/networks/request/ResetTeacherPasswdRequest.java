/*
 * Holds the login name, verification code and new password for the ctbApp/resetTeacherPasswd?
 * endpoint, bound to that path and to CTBParamsBuilder by the xUtils @HttpRequest annotation. Each
 * is a String stored exactly as given.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 重置老师密码
 */
@HttpRequest(host = "", path = "ctbApp/resetTeacherPasswd?", builder = CTBParamsBuilder.class)
public class ResetTeacherPasswdRequest extends BaseCTBRequest {

    /**
     * The account is identified by loginName, where the student reset request uses phone.
     * Otherwise the two classes share the same verifyCode and passwd fields.
     */
    private String loginName;
    private String verifyCode;
    private String passwd;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    @Override
    public String toString() {
        return "ResetTeacherPasswdRequest{" +
                "loginName='" + loginName + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", passwd='" + passwd + '\'' +
                "} " + super.toString();
    }
}
