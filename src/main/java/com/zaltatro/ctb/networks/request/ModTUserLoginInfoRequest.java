/*
 * Holds a teacher id, a login name, a verification code and a token for ctbApp/modTUserLoginInfo,
 * with CTBParamsBuilder as the annotated builder. The class only stores the values and does not
 * check the verification code itself.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改用户登陆信息
 */
@HttpRequest(host = "", path = "ctbApp/modTUserLoginInfo?", builder = CTBParamsBuilder.class)
public class ModTUserLoginInfoRequest extends BaseCTBRequest {

    private int teacherID;
    private String loginName;
    /**
     * verifyCode is a String, so a code with leading zeros keeps them.
     */
    private String verifyCode;
    private String token;

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists teacherID, loginName, verifyCode and token in that order, with Strings quoted, then a
     * space and the superclass's toString; teacherID 4 alone gives
     * "ModTUserLoginInfoRequest{teacherID=4, loginName='null', verifyCode='null', token='null'} "
     * plus the base text.
     */
    @Override
    public String toString() {
        return "ModTUserLoginInfoRequest{" +
                "teacherID=" + teacherID +
                ", loginName='" + loginName + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
