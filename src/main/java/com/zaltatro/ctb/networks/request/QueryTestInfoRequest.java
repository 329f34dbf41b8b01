/*
 * Holds the query parameters for the ctbApp/queryTestInfo? endpoint, bound to that path and to
 * CTBParamsBuilder by the xUtils @HttpRequest annotation. It mixes an int teacherId with String
 * identifiers such as testId and schoolId, plus a time window, a year and paging values. Every
 * setter stores its argument unchanged, and toString reports all eleven fields before the parent's
 * text. The object is a passive container the caller fills before sending.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师和学生查询巩固本列表接口
 */
@HttpRequest(host = "", path = "ctbApp/queryTestInfo?", builder = CTBParamsBuilder.class)
public class QueryTestInfoRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * testId and schoolId are Strings while teacherId is an int, so callers holding numeric IDs
     * must turn them into text before setting them.
     */
    private String testId;
    private String schoolId;
    private String grade;
    private String subject;
    private String testName;
    /**
     * The start and end of the range are kept as Strings with no format or ordering check.
     * testYear is a separate value and is also unchecked.
     */
    private String startTestTime;
    private String endTestTime;
    private String testYear;
    /**
     * Both paging fields start at 0. With curPage 2 and pageSize 20 the object simply holds those
     * two numbers, and this class computes no offset from them.
     */
    private int curPage;
    private int pageSize;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getStartTestTime() {
        return startTestTime;
    }

    public void setStartTestTime(String startTestTime) {
        this.startTestTime = startTestTime;
    }

    public String getEndTestTime() {
        return endTestTime;
    }

    public void setEndTestTime(String endTestTime) {
        this.endTestTime = endTestTime;
    }

    public String getTestYear() {
        return testYear;
    }

    public void setTestYear(String testYear) {
        this.testYear = testYear;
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

    @Override
    public String toString() {
        return "QueryTestInfoRequest{" +
                "teacherId=" + teacherId +
                ", testId='" + testId + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", grade='" + grade + '\'' +
                ", subject='" + subject + '\'' +
                ", testName='" + testName + '\'' +
                ", startTestTime='" + startTestTime + '\'' +
                ", endTestTime='" + endTestTime + '\'' +
                ", testYear='" + testYear + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                "} " + super.toString();
    }
}
