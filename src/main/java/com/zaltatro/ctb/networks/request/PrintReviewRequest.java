/*
 * Carries a student, a subject, a rule String, a printImgAnswer flag and a token for
 * ctbApp/printReview, with CTBParamsBuilder named as the builder. The class only stores and
 * returns these values.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 错题本回顾接口
 */
@HttpRequest(host = "", path = "ctbApp/printReview?", builder = CTBParamsBuilder.class)
public class PrintReviewRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * Spelled subjectID here but subjectId in PrintCTByReasonRequest and PrintDQCTBRequest, so the
     * accessor names differ between these print requests.
     */
    private int subjectID;
    /**
     * rule is free text with no parsing or check in this class.
     */
    private String rule;
    private int printImgAnswer;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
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
     * Prints the five fields in declaration order with Strings quoted, then a space and the
     * superclass's toString.
     */
    @Override
    public String toString() {
        return "PrintReviewRequest{" +
                "studentID=" + studentID +
                ", subjectID=" + subjectID +
                ", rule='" + rule + '\'' +
                ", printImgAnswer=" + printImgAnswer +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
