/*
 * Holds the parameters for the ctbApp/scanUploadZZCTB? endpoint, bound to that path and to
 * CTBParamsBuilder by the xUtils @HttpRequest annotation. It names the acting user by type and ID,
 * the student concerned, a question ID and a token, all stored as given.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 扫描识别
 */
@HttpRequest(host = "", path = "ctbApp/scanUploadZZCTB?", builder = CTBParamsBuilder.class)
public class ScanUploadZZCTBRequest extends BaseCTBRequest {

    private int userType;
    private int userId;
    /**
     * userId and studentId are separate ints, so the acting user and the student can differ. Both
     * hold 0 until set.
     */
    private int studentId;
    /**
     * questionId is a String, not an int, and it is not parsed here.
     */
    private String questionId;
    private String token;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ScanUploadZZCTBRequest{" +
                "userType=" + userType +
                ", userId=" + userId +
                ", studentId=" + studentId +
                ", questionId='" + questionId + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
