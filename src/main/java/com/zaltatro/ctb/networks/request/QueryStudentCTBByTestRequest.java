/*
 * Holds a teacher id, a testIds string, a ttype int and a course id for the
 * ctbApp/queryStudentCTBByTest call, with plain accessors.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据测试试卷ID查询学员对应的CTB（老师端）
 */
@HttpRequest(host = "", path = "ctbApp/queryStudentCTBByTest?", builder = CTBParamsBuilder.class)
public class QueryStudentCTBByTestRequest extends BaseCTBRequest {

    /**
     * No token field is declared here. The three ints read 0 until set.
     */
    private int teacherId;
    /**
     * testIds is held as a single String; nothing here parses, splits or checks it.
     */
    private String testIds;
    private int ttype;
    private int courseId;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTestIds() {
        return testIds;
    }

    public void setTestIds(String testIds) {
        this.testIds = testIds;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public String toString() {
        // Quotes only testIds, then appends the superclass's text after the closing brace.
        return "QueryStudentCTBByTestRequest{" +
                "teacherId=" + teacherId +
                ", testIds='" + testIds + '\'' +
                ", ttype=" + ttype +
                ", courseId=" + courseId +
                "} " + super.toString();
    }
}
