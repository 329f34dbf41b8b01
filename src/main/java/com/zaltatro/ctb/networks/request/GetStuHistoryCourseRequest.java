/*
 * Holds a student id, a start and end date, a menu id and a token for one call to
 * ctbApp/getStuHistoryCourse?, bound to CTBParamsBuilder by the annotation. It has the fields of
 * GetStuCurrentCourseRequest plus the date pair.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询历史课程列表(日期段)
 */
@HttpRequest(host = "", path = "ctbApp/getStuHistoryCourse?", builder = CTBParamsBuilder.class)
public class GetStuHistoryCourseRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Dates stay Strings with no parsing here, so any format a caller sets is carried unchanged,
     * and an unset one is null.
     */
    private String startDate;
    private String endDate;
    private int menuId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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
        // Prints the dates in quotes before menuId, matching field order rather than the order of
        // GetStuCurrentCourseRequest.
        return "GetStuHistoryCourseRequest{" +
                "studentId=" + studentId +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", menuId=" + menuId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
