/*
 * Holds teacher, class and test ids and a token for the xUtils request bound to
 * ctbApp/getNotUploadStuList, built through CTBParamsBuilder. It has the same shape as the
 * homework-based requests, with testId in place of homeworkId.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 未上传测验人数
 */
@HttpRequest(host = "", path = "ctbApp/getNotUploadStuList?", builder = CTBParamsBuilder.class)
public class GetNotUploadStuListRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int classId;//班级id
    private int testId;//测验id
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getTestId() {
        return testId;
    }

    /**
     * No range check; the id is stored exactly as passed.
     */
    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // An untouched object prints teacherId=0, classId=0, testId=0, token='null' inside the
        // braces, then the base class's text.
        return "GetNotUploadStuListRequest{" +
                "teacherId=" + teacherId +
                ", classId=" + classId +
                ", testId=" + testId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
