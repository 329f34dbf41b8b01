/*
 * Holds the student ID, class ID and token for the ctbApp/reqVerifyClassmate? endpoint, bound to
 * that path and to CTBParamsBuilder by the xUtils @HttpRequest annotation. The setters store
 * values unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 请求认证同班同学
 */
@HttpRequest(host = "", path = "ctbApp/reqVerifyClassmate?", builder = CTBParamsBuilder.class)
public class ReqVerifyClassmateRequest extends BaseCTBRequest {

    private int studentId;
    private int classId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // With studentId 4, classId 9 and no token this yields
        // ReqVerifyClassmateRequest{studentId=4, classId=9, token='null'}, followed by the
        // parent's string.
        return "ReqVerifyClassmateRequest{" +
                "studentId=" + studentId +
                ", classId=" + classId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
