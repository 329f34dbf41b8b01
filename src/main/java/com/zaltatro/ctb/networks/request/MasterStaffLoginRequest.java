/*
 * Holds a login name, a password and a login type for the ctbOA/staffLogin endpoint, with
 * CTBParamsBuilder as the annotated builder. It is the only request class here whose path starts
 * with ctbOA rather than ctbApp. Unlike most of these classes it has no token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 员工登录
 */
@HttpRequest(host = "", path = "ctbOA/staffLogin?", builder = CTBParamsBuilder.class)
public class MasterStaffLoginRequest extends BaseCTBRequest {

    private String loginCode;//登录用户名
    private String password;//密码
    /**
     * type is a plain int with no range check, so any value passes through and an unset type is 0.
     */
    private int type;//类型 0:工号登录,1:电话号码,2:昵称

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
        return "MasterStaffLoginRequest{" +
                "loginCode='" + loginCode + '\'' +
                ", password='" + password + '\'' +
                ", type=" + type +
                "} " + super.toString();
    }
}
