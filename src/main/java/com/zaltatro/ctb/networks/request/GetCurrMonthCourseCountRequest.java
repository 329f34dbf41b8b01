/*
 * Holds a teacher id and a token for a request on the ctbApp/getCurrMonthCourseCount path, with
 * CTBParamsBuilder as the annotated builder. No month value is carried, so this class does not
 * choose the month.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取本月课程数量
 */
@HttpRequest(host = "", path = "ctbApp/getCurrMonthCourseCount?", builder = CTBParamsBuilder.class)
public class GetCurrMonthCourseCountRequest extends BaseCTBRequest {

    private int teacherId;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // For teacherId 6, this begins "GetCurrMonthCourseCountRequest{teacherId=6, token="
        // followed by the quoted token.
        return "GetCurrMonthCourseCountRequest{" +
                "teacherId=" + teacherId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
