/*
 * Carries the student ID, ctbId and token for the ctbApp/getMyUploadCTBInfo? request, which
 * fetches the pages a student has uploaded, with one getter and setter per field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *获取我上传的册页
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getMyUploadCTBInfo?")
public class GetMyUploadCTBInfoRequest extends BaseCTBRequest {
    /**
     * studentId and ctbId read 0 until they are set, and token reads null.
     */
    private int    studentId;
    private int    ctbId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getCtbId() {
        return ctbId;
    }

    public void setCtbId(int ctbId) {
        this.ctbId = ctbId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    /**
     * Prints studentId, ctbId and a quoted token, then a space and the base class text.
     */
    @Override public String toString() {
        return "GetMyUploadCTBInfoRequest{" +
                "studentId=" + studentId +
                ", ctbId=" + ctbId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
