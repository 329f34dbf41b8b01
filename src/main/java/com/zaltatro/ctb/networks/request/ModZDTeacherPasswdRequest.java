/*
 * Holds a teacher id and the old and new password strings for ctbApp/modzdTeacherPasswd, with
 * CTBParamsBuilder as the annotated builder. Unlike ModTeacherPasswdRequest, which targets
 * ctbApp/modTeacherPasswd, it has no token field and spells the id teacherId.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改老师密码接口
 */
@HttpRequest(host = "", path = "ctbApp/modzdTeacherPasswd?", builder = CTBParamsBuilder.class)
public class ModZDTeacherPasswdRequest extends BaseCTBRequest {

    /**
     * teacherId is an int that stays 0 until setTeacherId is called, and any value is accepted.
     */
    private int teacherId;
    private String oldPasswd;
    private String passwd;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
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
        return "ModZDTeacherPasswdRequest{" +
                "teacherId=" + teacherId +
                ", oldPasswd='" + oldPasswd + '\'' +
                ", passwd='" + passwd + '\'' +
                "} " + super.toString();
    }
}
