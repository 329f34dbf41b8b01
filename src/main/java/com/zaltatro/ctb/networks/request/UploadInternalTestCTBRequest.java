/*
 * Holds the parameters for one upload of wrong questions from an internal test: user, student,
 * test, print number, question id and token. Each value sits in a private field behind a getter
 * and setter pair. The class annotation gives the endpoint path ctbApp/uploadInternalTestCTB? and
 * an empty host, so the full address depends on how CTBParamsBuilder joins them. Nothing is
 * validated here. Unset int fields stay 0 and unset String fields stay null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 内部测验上传错题
 */
@HttpRequest(host = "", path = "ctbApp/uploadInternalTestCTB?", builder = CTBParamsBuilder.class)
public class UploadInternalTestCTBRequest extends BaseCTBRequest {

    private int userId;
    private int studentId;
    private int internalTestId;
    private String testPrintNum;
    /**
     * Held as a String rather than an int, so any format the server accepts passes through
     * unchanged.
     */
    private String questionId;
    private String token;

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

    public int getInternalTestId() {
        return internalTestId;
    }

    public void setInternalTestId(int internalTestId) {
        this.internalTestId = internalTestId;
    }

    public String getTestPrintNum() {
        return testPrintNum;
    }

    public void setTestPrintNum(String testPrintNum) {
        this.testPrintNum = testPrintNum;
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
        // Prints every field of this class, then appends super.toString(), so state held by
        // BaseCTBRequest appears after the closing brace.
        return "UploadInternalTestCTBRequest{" +
                "userId=" + userId +
                ", studentId=" + studentId +
                ", internalTestId=" + internalTestId +
                ", testPrintNum='" + testPrintNum + '\'' +
                ", questionId='" + questionId + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
