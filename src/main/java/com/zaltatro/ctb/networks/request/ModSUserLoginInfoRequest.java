/*
 * Holds the student ID, verification code, phone number, password and token for the
 * ctbApp/modSUserLoginInfo? request, which changes a password; each value sits behind a getter and
 * setter.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *修改密码
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/modSUserLoginInfo?")
public class ModSUserLoginInfoRequest extends BaseCTBRequest {

    /**
     * StudentID and Telphone start with capitals, so their setters assign them directly from the
     * lower-case parameters studentID and telphone.
     */
    private int    StudentID;//学生ID
    private String verifyCode;//验证码
    private String Telphone;//手机号
    private String loginPwd;//密码
    private String token;

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getTelphone() {
        return Telphone;
    }

    public void setTelphone(String telphone) {
        Telphone = telphone;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Starts with the base class text, then lists all five fields with the strings in single
     * quotes, and ends with a closing brace followed by a single-quote character.
     */
    @Override public String toString() {
        return super.toString() + "ModSUserLoginInfoRequest{" +
                "StudentID=" + StudentID +
                ", verifyCode='" + verifyCode + '\'' +
                ", Telphone='" + Telphone + '\'' +
                ", loginPwd='" + loginPwd + '\'' +
                ", token='" + token + '\'' +
                '}' +
                '\'';
    }
}
