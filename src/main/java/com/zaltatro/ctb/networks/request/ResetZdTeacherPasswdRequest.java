/*
 * Carries a phone number, a verification code and a new password to
 * "ctbApp/resetZdTeacherPasswd?". The xUtils annotation routes the request through
 * CTBParamsBuilder. Callers set all three strings before sending; unset ones stay null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/resetZdTeacherPasswd?")
public class ResetZdTeacherPasswdRequest extends BaseCTBRequest {
    private String telphone;
    private String verifyCode;
    /**
     * The new password, held as given with no length or format check.
     */
    private String passwd;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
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
        // Shows the three fields followed by the base class text.
        return "ResetZdTeacherPasswdRequest{" +
                "telphone='" + telphone + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", passwd='" + passwd + '\'' +
                "} " + super.toString();
    }
}
