/*
 * Holds a student id and token for one call to ctbApp/sc/getStuSign?, which the annotation binds
 * to CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取学生签到信息
 */
@HttpRequest(host = "", path = "ctbApp/sc/getStuSign?", builder = CTBParamsBuilder.class)
public class GetStuSignRequest extends BaseCTBRequest {

    private int studentId;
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
        // Setting studentId to 3 and leaving token unset prints studentId=3, token='null', then
        // the base text.
        return "GetStuSignRequest{" +
                "studentId=" + studentId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
