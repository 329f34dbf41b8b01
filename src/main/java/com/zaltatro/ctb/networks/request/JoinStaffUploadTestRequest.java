/*
 * Carries the values for the ctbApp/joinStaffUploadTest endpoint, with CTBParamsBuilder named in
 * the @HttpRequest annotation as the builder. The setters store values as given and the getters
 * return them, with no validation here.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 作业批改上传
 */
@HttpRequest(host = "", path = "ctbApp/joinStaffUploadTest?", builder = CTBParamsBuilder.class)
public class JoinStaffUploadTestRequest extends BaseCTBRequest {

    private int staffId;//员工号
    /**
     * schoolId, subjectId and grade are ints here but Strings in
     * JoinGetStaffFinishedTestInfoRequest, so a value read from one class has to be converted
     * before it is set on the other.
     */
    private int schoolId;//员工所在中小
    private int subjectId;//员工所在中小的角色id
    /**
     * testId is a String, while ModClassTestRequest.testid and PrintCtbListRequest.testId are
     * ints, so ids taken from those classes need formatting first.
     */
    private String testId;//作业id
    private String testName;//作业名称
    /**
     * grade stays at the int default 0 until setGrade is called, and any int is accepted.
     */
    private int grade;//作业年级
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "JoinStaffUploadTestRequest{" +
                "staffId=" + staffId +
                ", schoolId=" + schoolId +
                ", subjectId=" + subjectId +
                ", testId='" + testId + '\'' +
                ", testName='" + testName + '\'' +
                ", grade=" + grade +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
