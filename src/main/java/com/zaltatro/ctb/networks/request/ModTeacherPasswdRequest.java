/*
 * Holds a teacher id, the old and new password strings and a token for ctbApp/modTeacherPasswd,
 * with CTBParamsBuilder as the builder named by the @HttpRequest annotation. It stores the values
 * without comparing or validating them.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改老师密码
 */
@HttpRequest(host = "", path = "ctbApp/modTeacherPasswd?", builder = CTBParamsBuilder.class)
public class ModTeacherPasswdRequest extends BaseCTBRequest {

    /**
     * teacherID here, and teacherId with no token field in ModZDTeacherPasswdRequest, mean the two
     * password classes are not interchangeable even though both carry oldPasswd and passwd.
     */
    private int teacherID;
    private String oldPasswd;
    private String passwd;
    private String token;

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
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
        return "ModTeacherPasswdRequest{" +
                "teacherID=" + teacherID +
                ", oldPasswd='" + oldPasswd + '\'' +
                ", passwd='" + passwd + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
