/*
 * Carries a test's id and name, a questionId, a correction text, the teacher's id and type, a
 * sourceType and a token to ctbApp/correctQuestions. questionId is a String here, while
 * DelMyQuestionRequest and CorrectionMyQuestionInfoRequest use an int questionId, so callers must
 * convert it before setting.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 作业修改习题
 */
@HttpRequest(host = "", path = "ctbApp/correctQuestions?", builder = CTBParamsBuilder.class)
public class CorrectQuestionsRequest extends BaseCTBRequest {

    private int testId;//作业id
    private String questionId;//修改的习题id
    private String testName;//作业name
    private String correction;//作业习题描述
    private int teacherId;//老师id
    /**
     * teacherType and sourceType are plain ints with no constants or checks in this class; the
     * meaning of each number rests with the server.
     */
    private int teacherType;//老师类型
    private int sourceType;//来源类型
    private String token;

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getCorrection() {
        return correction;
    }

    public void setCorrection(String correction) {
        this.correction = correction;
    }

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

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the eight fields of this class in declaration order, quoting the four strings, before
     * BaseCTBRequest's text.
     */
    @Override
    public String toString() {
        return "CorrectQuestionsRequest{" +
                "testId=" + testId +
                ", questionId='" + questionId + '\'' +
                ", testName='" + testName + '\'' +
                ", correction='" + correction + '\'' +
                ", teacherId=" + teacherId +
                ", teacherType=" + teacherType +
                ", sourceType=" + sourceType +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
