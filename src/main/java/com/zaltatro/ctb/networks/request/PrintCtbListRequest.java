/*
 * Carries the ids for ctbApp/printCtbList, one or more students plus a test and a teacher,
 * together with a ttype and a token, and CTBParamsBuilder is named as the builder. The setters and
 * getters pass values through untouched.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 打印差题本
 */
@HttpRequest(host = "", path = "ctbApp/printCtbList?", builder = CTBParamsBuilder.class)
public class PrintCtbListRequest extends BaseCTBRequest {

    /**
     * studentIds is a single String, while testId and teacherId are single ints, so any grouping
     * of several students is formatted by the caller.
     */
    private String studentIds;//学生ID
    private int testId;//测试ID
    private int teacherId;//老师ID
    /**
     * ttype is an int with no range check, and it is 0 when setTtype is never called.
     */
    private int ttype;//打印类型
    private String token;

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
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

    /**
     * Prints the five fields in declaration order, quoting the String ones, then a space and the
     * superclass's toString.
     */
    @Override
    public String toString() {
        return "PrintCtbListRequest{" +
                "studentIds='" + studentIds + '\'' +
                ", testId=" + testId +
                ", teacherId=" + teacherId +
                ", ttype=" + ttype +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
