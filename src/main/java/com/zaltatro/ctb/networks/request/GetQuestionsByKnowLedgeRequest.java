/*
 * Gathers the twelve values for one call to ctbApp/getQuestionsByKnowLedge?, the widest request in
 * this package, and the annotation pairs that path with CTBParamsBuilder. The teacher values,
 * type, curPage and pageSize are ints. The knowledge id, school id, date, grade, area and diff are
 * Strings, so their format is up to the caller. Nothing here checks or defaults them: an unset int
 * stays 0 and an unset String stays null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据知识点获取题目信息
 */
@HttpRequest(host = "", path = "ctbApp/getQuestionsByKnowLedge?", builder = CTBParamsBuilder.class)
public class GetQuestionsByKnowLedgeRequest extends BaseCTBRequest {

    private int teacherId;
    private int teacherType;
    /**
     * Held as a String, unlike the int teacher fields beside it.
     */
    private String basicKnowId;
    private String schoolId;
    /**
     * No date format is checked here; whatever String is set is carried as is.
     */
    private String testDate;
    private String grade;
    private String areaId;
    private String diff;
    private int type;
    /**
     * Neither paging value is checked, so a caller that never sets them leaves curPage 0 and
     * pageSize 0.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public String getBasicKnowId() {
        return basicKnowId;
    }

    public void setBasicKnowId(String basicKnowId) {
        this.basicKnowId = basicKnowId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order before the base class text, so a new field
        // shows up in this output only if it is added here by hand.
        return "GetQuestionsByKnowLedgeRequest{" +
                "teacherId=" + teacherId +
                ", teacherType=" + teacherType +
                ", basicKnowId='" + basicKnowId + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", testDate='" + testDate + '\'' +
                ", grade='" + grade + '\'' +
                ", areaId='" + areaId + '\'' +
                ", diff='" + diff + '\'' +
                ", type=" + type +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
