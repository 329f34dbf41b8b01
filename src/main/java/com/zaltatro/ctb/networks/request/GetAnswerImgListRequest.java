/*
 * Sends student, test and teacher ids with a token to ctbApp/getAnswerImgList. The three ids are
 * independent ints that default to 0, and nothing here requires any of them to be set.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取答案图片列表
 */
@HttpRequest(host = "", path = "ctbApp/getAnswerImgList?", builder = CTBParamsBuilder.class)
public class GetAnswerImgListRequest extends BaseCTBRequest {

    private int studentId;
    private int testId;
    private int teacherId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * With studentId 5 and testId 7 set, the output reads GetAnswerImgListRequest{studentId=5,
     * testId=7, teacherId=0, token='null'} followed by the base class text.
     */
    @Override
    public String toString() {
        return "GetAnswerImgListRequest{" +
                "studentId=" + studentId +
                ", testId=" + testId +
                ", teacherId=" + teacherId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
