/*
 * Holds the phone, verification code and new password for the ctbApp/resetStudentPasswd? endpoint,
 * tied to that path and to CTBParamsBuilder by the xUtils @HttpRequest annotation. All three
 * fields are Strings stored as passed.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 重置学生密码
 */
@HttpRequest(host = "", path = "ctbApp/resetStudentPasswd?", builder = CTBParamsBuilder.class)
public class ResetStudentPasswdRequest extends BaseCTBRequest {

    /**
     * The teacher reset request keys on loginName, but this one identifies the account by phone.
     * No format check is made on the number.
     */
    private String phone;
    private String verifyCode;
    private String passwd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
        return "ResetStudentPasswdRequest{" +
                "phone='" + phone + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", passwd='" + passwd + '\'' +
                "} " + super.toString();
    }
}
