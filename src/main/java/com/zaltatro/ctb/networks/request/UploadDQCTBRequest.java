/*
 * Sends a DQ CTB upload to path ctbApp/uploadDQCTB with the student id, a ctbName, one int
 * question id, a date string, the subject id and the token. Values are stored as given, and
 * CTBParamsBuilder, named in the annotation, builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 上传DQ巩固本
 */
@HttpRequest(host = "", path = "ctbApp/uploadDQCTB?", builder = CTBParamsBuilder.class)
public class UploadDQCTBRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * No null or empty check; if unset it prints as null.
     */
    private String ctbName;
    /**
     * A single int here, while other upload requests hold questionId as a String.
     */
    private int questionId;
    /**
     * Free text; nothing checks its format.
     */
    private String date;
    private int subjectId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getCtbName() {
        return ctbName;
    }

    public void setCtbName(String ctbName) {
        this.ctbName = ctbName;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints all six fields, quoting ctbName, date and token.
        return "UploadDQCTBRequest{" +
                "studentId=" + studentId +
                ", ctbName='" + ctbName + '\'' +
                ", questionId=" + questionId +
                ", date='" + date + '\'' +
                ", subjectId=" + subjectId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
