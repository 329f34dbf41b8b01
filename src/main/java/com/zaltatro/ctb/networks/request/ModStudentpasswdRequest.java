/*
 * Carries the values for ctbApp/modStudentPasswd through CTBParamsBuilder, the builder named in
 * the @HttpRequest annotation: a student id, the old and new password strings and a token. The
 * fields are kept exactly as set, with no check that the passwords differ or are non-empty.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改学生密码
 */
@HttpRequest(host = "", path = "ctbApp/modStudentPasswd?", builder = CTBParamsBuilder.class)
public class ModStudentpasswdRequest extends BaseCTBRequest {

    /**
     * Uses the studentID spelling shared with ModStudentUserInfoRequest, while PayRequest and
     * PrintDQCTBRequest use studentId, so accessor names differ between them.
     */
    private int studentID;
    private String oldPasswd;
    private String passwd;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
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
        return "ModStudentpasswdRequest{" +
                "studentID=" + studentID +
                ", oldPasswd='" + oldPasswd + '\'' +
                ", passwd='" + passwd + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
