/*
 * Holds a student id and a token for a request on the ctbApp/getCards path, with CTBParamsBuilder
 * as the annotated builder. Both are plain fields with no checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询可转班次列表
 */
@HttpRequest(host = "", path = "ctbApp/getCards?", builder = CTBParamsBuilder.class)
public class GetCardsRequest extends BaseCTBRequest {

    private int studentId;//学生id
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // For studentId 8 and token "t", this begins "GetCardsRequest{studentId=8, token='t'} ".
        return "GetCardsRequest{" +
                "studentId=" + studentId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
