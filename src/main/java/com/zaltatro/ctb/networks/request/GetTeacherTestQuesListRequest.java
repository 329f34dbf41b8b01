/*
 * Carries the teacher ID, teacher test ID and token for the ctbApp/getTeacherTestQuesList?
 * request, which fetches a test paper's questions, with a getter and setter for each field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取试卷信息
 */

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getTeacherTestQuesList?")
public class GetTeacherTestQuesListRequest extends BaseCTBRequest {

    /**
     * Both IDs are ints that read 0 until set, and token is a String that reads null.
     */
    private int    teacherId;
    private int    teacherTestId;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherTestId() {
        return teacherTestId;
    }

    public void setTeacherTestId(int teacherTestId) {
        this.teacherTestId = teacherTestId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists the three fields in declaration order with the token quoted, then a space and the base
     * class text.
     */
    @Override public String toString() {
        return "GetTeacherTestQuesListRequest{" +
                "teacherId=" + teacherId +
                ", teacherTestId=" + teacherTestId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
