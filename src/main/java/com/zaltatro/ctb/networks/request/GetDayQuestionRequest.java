/*
 * Holds a student id, a date, a menu id and a token for a request on the ctbApp/getDayQuestion
 * path, with CTBParamsBuilder as the annotated builder. Its fields match GetHisDayQuestionRequest,
 * except that a single date takes the place of the start and end dates.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取每日一题
 */
@HttpRequest(host = "", path = "ctbApp/getDayQuestion?", builder = CTBParamsBuilder.class)
public class GetDayQuestionRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Stored as text with no format check, and null until set, which toString shows as 'null'.
     */
    private String date;
    /**
     * menuId reads 0 unless setMenuId is called.
     */
    private int menuId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetDayQuestionRequest{" +
                "studentId=" + studentId +
                ", date='" + date + '\'' +
                ", menuId=" + menuId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
