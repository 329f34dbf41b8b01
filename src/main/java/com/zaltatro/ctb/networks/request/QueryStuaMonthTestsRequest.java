/*
 * Gathers a staff id, a subject, a student id, a test name, paging values and a token for the
 * ctbApp/queryStuaMonthTests? endpoint. Its fields match QueryInternalTestListRequest except that
 * staffId takes the place of userId, and the annotated path differs. Values are stored unchanged
 * through plain setters.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询测验列表
 */
@HttpRequest(host = "", path = "ctbApp/queryStuaMonthTests?", builder = CTBParamsBuilder.class)
public class QueryStuaMonthTestsRequest extends BaseCTBRequest {

    private int staffId;
    private int subject;
    private int studentId;
    /**
     * Stored as given; unset it stays null.
     */
    private String testName;
    /**
     * Neither paging field is checked; both default to 0.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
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
     * Example: staffId 4, subject 1, studentId 8, testName unset, curPage 2, pageSize 15 and no
     * token give staffId=4, subject=1, studentId=8, testName='null', curPage=2, pageSize=15,
     * token='null', then super.toString().
     */
    @Override
    public String toString() {
        return "QueryStuaMonthTestsRequest{" +
                "staffId=" + staffId +
                ", subject=" + subject +
                ", studentId=" + studentId +
                ", testName='" + testName + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
