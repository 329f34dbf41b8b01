/*
 * Sends a student's correction of one question to path ctbApp/stuCorrectQuestions. It carries the
 * test and question ids, the correction text, the student's id and phone number, an iType value, a
 * subject number and the token. Every accessor just stores or returns its field, and
 * CTBParamsBuilder, named in the annotation, builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生订正题目接口
 */
@HttpRequest(host = "", path = "ctbApp/stuCorrectQuestions?", builder = CTBParamsBuilder.class)
public class StuCorrectQuestionsRequest extends BaseCTBRequest {

    private int testId;
    private int questionId;
    /**
     * Free text set by the caller; null stays null and prints as null.
     */
    private String correction;
    private int studentId;
    private String studentTel;
    /**
     * The accessors keep this spelling as getiType and setiType, so renaming the field or those
     * methods changes the method names that callers use.
     */
    private int iType;
    /**
     * Held as an int here, while other requests name the subject subjectId or subjectID.
     */
    private int subject;
    private String token;

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getCorrection() {
        return correction;
    }

    public void setCorrection(String correction) {
        this.correction = correction;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentTel() {
        return studentTel;
    }

    public void setStudentTel(String studentTel) {
        this.studentTel = studentTel;
    }

    public int getiType() {
        return iType;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints correction, studentTel and token in quotes and the ints bare.
        return "StuCorrectQuestionsRequest{" +
                "testId=" + testId +
                ", questionId=" + questionId +
                ", correction='" + correction + '\'' +
                ", studentId=" + studentId +
                ", studentTel='" + studentTel + '\'' +
                ", iType=" + iType +
                ", subject=" + subject +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
