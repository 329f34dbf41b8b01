/*
 * Holds the student ID, the current password and the new password for the
 * ctbApp/sfmodStudentPasswd? endpoint, bound to that path and to CTBParamsBuilder by the xUtils
 * @HttpRequest annotation.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改密码接口
 */
@HttpRequest(host = "", path = "ctbApp/sfmodStudentPasswd?", builder = CTBParamsBuilder.class)
public class SFModStudentPasswdRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * oldPasswd and passwd are stored independently and accept null for either. This class never
     * compares them, so equal values are kept as given.
     */
    private String oldPasswd;
    private String passwd;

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

    @Override
    public String toString() {
        return "SFModStudentPasswdRequest{" +
                "studentID=" + studentID +
                ", oldPasswd='" + oldPasswd + '\'' +
                ", passwd='" + passwd + '\'' +
                "} " + super.toString();
    }
}
