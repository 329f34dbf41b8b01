/*
 * Holds the query values for the ctbApp/joinGetStaffFinishedTestInfo endpoint, and its
 * @HttpRequest annotation names CTBParamsBuilder as the builder that turns an instance into a
 * request. Callers fill the fields through the setters before sending, and the getters return the
 * stored values unchanged, with no checking or conversion in between.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 作业批改列表
 */
@HttpRequest(host = "", path = "ctbApp/joinGetStaffFinishedTestInfo?", builder = CTBParamsBuilder.class)
public class JoinGetStaffFinishedTestInfoRequest extends BaseCTBRequest {

    private int staffId;//员工号
    private String testName;//作业名称
    private String grade;//作业年级
    /**
     * Kept as a String, like grade and schoolId, while JoinStaffUploadTestRequest stores
     * subjectId, schoolId and grade as int, so values moved between the two classes need parsing
     * or formatting.
     */
    private String subjectId;//员工所在中小的角色id
    private String schoolId;
    /**
     * curPage and pageSize are plain ints with no range check, so a request whose setters are
     * never called carries 0 for both.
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

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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
     * Builds the class name, then name=value pairs in declaration order with String values in
     * single quotes, then a space and the superclass's toString; with staffId 7, testName "a" and
     * nothing else set it starts "JoinGetStaffFinishedTestInfoRequest{staffId=7, testName='a',
     * grade='null', subjectId='null'", because unset Strings concatenate as null.
     */
    @Override
    public String toString() {
        return "JoinGetStaffFinishedTestInfoRequest{" +
                "staffId=" + staffId +
                ", testName='" + testName + '\'' +
                ", grade='" + grade + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
