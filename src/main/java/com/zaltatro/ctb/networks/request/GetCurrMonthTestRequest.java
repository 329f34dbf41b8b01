/*
 * Holds a teacher id, a date string and a token for a request on the ctbApp/getCurrMonthTest path,
 * with CTBParamsBuilder as the annotated builder. It has the same three fields as
 * GetHistoryCourseRequest and differs only in its path.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 首页获取本月份打印数据
 */
@HttpRequest(host = "", path = "ctbApp/getCurrMonthTest?", builder = CTBParamsBuilder.class)
public class GetCurrMonthTestRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * The date is kept as given, with no parsing or format check, and is null until set, which
     * toString shows as date='null'.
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
        return "GetCurrMonthTestRequest{" +
                "teacherId=" + teacherId +
                ", date='" + date + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
