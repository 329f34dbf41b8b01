/*
 * Carries a staff id, the old and new password strings and a token for ctbApp/modStaffPasswd,
 * which the @HttpRequest annotation ties to CTBParamsBuilder. Values are stored exactly as set,
 * and this class does not compare the two passwords or check them.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改员工密码
 */
@HttpRequest(host = "", path = "ctbApp/modStaffPasswd?", builder = CTBParamsBuilder.class)
public class ModStaffPasswdRequest extends BaseCTBRequest {

    /**
     * staffId is an int, the same type as staffId in both Join request classes, so it can be
     * copied across without conversion; it is 0 if never set.
     */
    private int staffId;//员工号
    private String oldPasswd;//旧密码
    private String passwd;//新密码
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getOldPasswd() {
        return oldPasswd;
    }

    public void setOldPasswd(String oldPasswd) {
        this.oldPasswd = oldPasswd;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ModStaffPasswdRequest{" +
                "staffId=" + staffId +
                ", oldPasswd='" + oldPasswd + '\'' +
                ", passwd='" + passwd + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
