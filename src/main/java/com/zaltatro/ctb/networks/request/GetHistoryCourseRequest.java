/*
 * Holds a teacher id, a date string and a token for a request on the ctbApp/getHistoryCourse path,
 * with CTBParamsBuilder as the annotated builder. Its fields and toString layout mirror
 * GetCurrMonthTestRequest.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取历史课程
 */
@HttpRequest(host = "", path = "ctbApp/getHistoryCourse?", builder = CTBParamsBuilder.class)
public class GetHistoryCourseRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * Kept as given with no parsing, and null until setDate is called.
     */
    private String date;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // For teacherId 6 with no date or token, this begins "GetHistoryCourseRequest{teacherId=6,
        // date='null', token='null'} ".
        return "GetHistoryCourseRequest{" +
                "teacherId=" + teacherId +
                ", date='" + date + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
