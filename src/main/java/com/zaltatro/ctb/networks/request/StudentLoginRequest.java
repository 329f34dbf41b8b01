/*
 * Carries a student login to path ctbApp/studentlogin: a login type, a login code, a school id and
 * a password. It has no token field, unlike most sibling requests, and its accessors only store
 * and return values while CTBParamsBuilder from the annotation builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生登陆
 */
@HttpRequest(host = "", path = "ctbApp/studentlogin?", builder = CTBParamsBuilder.class)
public class StudentLoginRequest extends BaseCTBRequest {

    /**
     * An int with no range check; the meaning of each value is decided outside this class.
     */
    private int loginType;
    private String loginCode;
    /**
     * Stays 0 if never set.
     */
    private int schoolID;
    private String password;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(int schoolID) {
        this.schoolID = schoolID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "StudentLoginRequest{" +
                "loginType=" + loginType +
                ", loginCode='" + loginCode + '\'' +
                ", schoolID=" + schoolID +
                ", password='" + password + '\'' +
                "} " + super.toString();
    }
}
