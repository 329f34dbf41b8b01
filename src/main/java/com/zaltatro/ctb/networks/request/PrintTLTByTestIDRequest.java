/*
 * Holds the values for a call to the ctbApp/printTLTByTestID? endpoint: a student id, a test id, a
 * count, a print flag and a token. Each value has its own setter and getter. The @HttpRequest
 * annotation binds the class to that relative path with an empty host and names CTBParamsBuilder
 * as its params builder. The class extends BaseCTBRequest. Nothing is validated here, so unset int
 * fields stay 0 and an unset token stays null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生和老师通过巩固本题目编号打印对应考点拓展习题接口
 */
@HttpRequest(host = "", path = "ctbApp/printTLTByTestID?", builder = CTBParamsBuilder.class)
public class PrintTLTByTestIDRequest extends BaseCTBRequest {

    private int studentID;
    private int testID;
    private int num;
    /**
     * An int rather than a boolean, so the caller chooses the value and it is kept exactly as
     * given.
     */
    private int printImgAnswer;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPrintImgAnswer() {
        return printImgAnswer;
    }

    public void setPrintImgAnswer(int printImgAnswer) {
        this.printImgAnswer = printImgAnswer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints all five fields in declaration order, then appends super.toString(). Only the token
     * is wrapped in single quotes, so a missing token prints as token='null'.
     */
    @Override
    public String toString() {
        return "PrintTLTByTestIDRequest{" +
                "studentID=" + studentID +
                ", testID=" + testID +
                ", num=" + num +
                ", printImgAnswer=" + printImgAnswer +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
