/*
 * Collects a zdSchoolId, a student id, a course date, a week, paging values and a token for the
 * ctbOA/queryCourseList? endpoint. Its path is under ctbOA, while most sibling requests use
 * ctbApp, although it uses the same base class and builder. Values are stored without checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学员课表
 */
@HttpRequest(host = "", path = "ctbOA/queryCourseList?", builder = CTBParamsBuilder.class)
public class QueryCourseListRequest extends BaseCTBRequest {

    private int zdSchoolId;
    /**
     * Spelled studentid in lower case, so its accessors are getStudentid and setStudentid, not
     * getStudentId.
     */
    private int studentid;
    /**
     * A String with no date format enforced here; null if never set.
     */
    private String courseDate;
    /**
     * Plain int; no range such as days of the week is checked in this class.
     */
    private int week;
    /**
     * Paging values are taken as set; unset, both are 0.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getZdSchoolId() {
        return zdSchoolId;
    }

    public void setZdSchoolId(int zdSchoolId) {
        this.zdSchoolId = zdSchoolId;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the seven fields in order, quoting courseDate and token, then super.toString().
     */
    @Override
    public String toString() {
        return "QueryCourseListRequest{" +
                "zdSchoolId=" + zdSchoolId +
                ", studentid=" + studentid +
                ", courseDate='" + courseDate + '\'' +
                ", week=" + week +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
