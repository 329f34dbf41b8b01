/*
 * Collects a teacher's upload of a student's test for path ctbApp/staffUploadStuTest. It holds the
 * staff, student, subject and test ids, the test name and time, a sort value, the question order
 * content and the token. Most fields are stored as given, but the question order list is turned
 * into a JSON string with Gson when it is set, so the getter returns that text rather than the
 * list. CTBParamsBuilder, named in the annotation, builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.google.gson.Gson;
import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;
import com.zaltatro.ctb.networks.request.bean.StaffTestPrintNum;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师上传学生测验
 */
@HttpRequest(host = "", path = "ctbApp/staffUploadStuTest?", builder = CTBParamsBuilder.class)
public class StaffUploadStuTestRequest extends BaseCTBRequest {

    private int staffId;//员工id
    private int studentId;//学生id
    private int subjectId;//科目id
    private int testId;//测验id
    private String testName;//测验名称
    private String testTime;//测验时间
    private int sort;//排序
    private String qnocontent;//题序和题号列表
    private String token;//令牌

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getQnocontent() {
        return qnocontent;
    }

    /**
     * A null or empty list returns early and leaves the field as it was, which is null if it was
     * never set, so an empty list cannot clear an earlier value. Otherwise a new Gson serializes
     * the whole list; a list of two elements, for example, gives a JSON array of two objects.
     */
    public void setQnocontent(List<StaffTestPrintNum> qnocontent) {
        if (qnocontent == null || qnocontent.size() < 1)
            return;
        this.qnocontent = new Gson().toJson(qnocontent);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "StaffUploadStuTestRequest{" +
                "staffId=" + staffId +
                ", studentId=" + studentId +
                ", subjectId=" + subjectId +
                ", testId=" + testId +
                ", testName='" + testName + '\'' +
                ", testTime='" + testTime + '\'' +
                ", sort=" + sort +
                ", qnocontent='" + qnocontent + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
