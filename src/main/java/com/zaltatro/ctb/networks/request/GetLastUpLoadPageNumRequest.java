/*
 * Holds the student ID, workbook ID and token for the ctbApp/getLastUpLoadPageNum? request, which
 * asks for the last uploaded page number; each field has a getter and setter.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取最后上传页码
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getLastUpLoadPageNum?")
public class GetLastUpLoadPageNumRequest extends BaseCTBRequest {
    private int    studentId;
    private int    workBookId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getWorkBookId() {
        return workBookId;
    }

    public void setWorkBookId(int workBookId) {
        this.workBookId = workBookId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Quotes workBookId as if it were a string although it is an int, so workBookId 9 appears as
     * workBookId='9'; the token and then the base class text follow.
     */
    @Override public String toString() {
        return "GetLastUpLoadPageNumRequest{" +
                "studentId=" + studentId +
                ", workBookId='" + workBookId + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
