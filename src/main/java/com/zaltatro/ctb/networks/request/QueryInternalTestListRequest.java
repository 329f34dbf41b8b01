/*
 * Gathers a user id, a subject, a student id, a test name, paging values and a token for the
 * ctbApp/queryInternalTestList? endpoint. Callers set the fields through setters. The class adds
 * no defaults, so an unset page or page size stays 0 and an unset name stays null. The path and
 * the builder come from the class annotation.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询内部考试列表
 */
@HttpRequest(host = "", path = "ctbApp/queryInternalTestList?", builder = CTBParamsBuilder.class)
public class QueryInternalTestListRequest extends BaseCTBRequest {

    private int userId;//用户id
    private int subject;//科目
    private int studentId;//学生id
    /**
     * Stored exactly as given; an empty string and null are kept distinct here.
     */
    private String testName;//考试名字
    /**
     * Neither paging value is clamped or checked in this class.
     */
    private int curPage;//当前页
    private int pageSize;//每页数量
    private String token;//身份凭证

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
     * Example: userId 1, subject 2, studentId 3, no testName, curPage 1, pageSize 10 and no token
     * give userId=1, subject=2, studentId=3, testName='null', curPage=1, pageSize=10,
     * token='null', then the base text.
     */
    @Override
    public String toString() {
        return "QueryInternalTestListRequest{" +
                "userId=" + userId +
                ", subject=" + subject +
                ", studentId=" + studentId +
                ", testName='" + testName + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
