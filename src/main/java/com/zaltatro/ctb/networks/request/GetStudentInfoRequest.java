/*
 * Carries a student ID and a token for the ctbApp/getStudentInfo? request, which fetches a
 * student's personal information.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取个人信息
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getStudentInfo?")
public class GetStudentInfoRequest extends BaseCTBRequest {
    /**
     * The field is named StudentID with a capital S, so setStudentID can assign it without this
     * because its parameter is spelled studentID.
     */
    private int    StudentID;
    private String token;

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints StudentID and then the base class text, and nothing else.
     */
    @Override public String toString() {
        return "GetStudentInfoRequest{" +
                "StudentID=" + StudentID +
                "} " + super.toString();
    }
}
