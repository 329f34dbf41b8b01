/*
 * Sends a teacher id, a year, a month and a token to the ctbApp/queryIncome? endpoint. All three
 * numbers are plain ints that are stored as given. No calendar check is made here, so a month of
 * 13 or a year of 0 is accepted unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询月收入情况
 */
@HttpRequest(host = "", path = "ctbApp/queryIncome?", builder = CTBParamsBuilder.class)
public class QueryIncomeRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int year;//年份
    /**
     * No range check, and unset it is 0, which is outside 1 to 12.
     */
    private int month;//月份
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Example: teacherId 7, year 2, month 3 and no token give teacherId=7, year=2, month=3,
     * token='null' inside the braces, then the base text.
     */
    @Override
    public String toString() {
        return "QueryIncomeRequest{" +
                "teacherId=" + teacherId +
                ", year=" + year +
                ", month=" + month +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
