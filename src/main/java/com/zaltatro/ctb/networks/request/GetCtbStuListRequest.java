/*
 * Holds course, test and teacher ids, a ttype value and a token for a request on the
 * ctbApp/getCtbStuList path, with CTBParamsBuilder as the annotated builder. Every numeric field
 * is an int with no range checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取巩固本学生列表
 */
@HttpRequest(host = "", path = "ctbApp/getCtbStuList?", builder = CTBParamsBuilder.class)
public class GetCtbStuListRequest extends BaseCTBRequest {

    private int courseId;
    private int testId;
    private int teacherId;
    /**
     * ttype is a plain int like the ids around it, and it reads 0 until setTtype is called.
     */
    private int ttype;
    private String token;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, for example "GetCtbStuListRequest{courseId=1,
        // testId=2, teacherId=3, ttype=0, token='null'} " when ttype and token are unset.
        return "GetCtbStuListRequest{" +
                "courseId=" + courseId +
                ", testId=" + testId +
                ", teacherId=" + teacherId +
                ", ttype=" + ttype +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
