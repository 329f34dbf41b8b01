/*
 * Holds a teacher login's account code and password as two String fields, with the endpoint path
 * ctbApp/zdTeacherLogin? and an empty host set in the class annotation. The final address depends
 * on CTBParamsBuilder. Both fields stay null until their setters are called.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * ZD老师登录
 */
@HttpRequest(host = "", path = "ctbApp/zdTeacherLogin?", builder = CTBParamsBuilder.class)
public class ZDTeacherLoginRequest extends BaseCTBRequest {

    private String code;
    private String passwd;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    @Override
    public String toString() {
        return "ZDTeacherLoginRequest{" +
                "code='" + code + '\'' +
                ", passwd='" + passwd + '\'' +
                "} " + super.toString();
    }
}
