/*
 * Holds the filters for ctbApp/printCTByReason: a student, a subject, an eReasonId, a start and
 * end time, a printImgAnswer flag and a token, with CTBParamsBuilder as the annotated builder. The
 * class only stores these values for the builder to read.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据错因打印错题接口
 */
@HttpRequest(host = "", path = "ctbApp/printCTByReason?", builder = CTBParamsBuilder.class)
public class PrintCTByReasonRequest extends BaseCTBRequest {

    private int studentID;
    private int subjectId;
    /**
     * Its accessors are named geteReasonId and seteReasonId, keeping the field's lower-case first
     * letter after get and set.
     */
    private int eReasonId;
    /**
     * startTime and endTime are plain Strings with no format or ordering check, so an endTime
     * before startTime is not rejected here.
     */
    private String startTime;
    private String endTime;
    /**
     * printImgAnswer is an int with no range check, and it is 0 until setPrintImgAnswer is called.
     */
    private int printImgAnswer;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int geteReasonId() {
        return eReasonId;
    }

    public void seteReasonId(int eReasonId) {
        this.eReasonId = eReasonId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
     * Lists the seven fields in declaration order, with String values quoted, then appends a space
     * and the superclass's toString.
     */
    @Override
    public String toString() {
        return "PrintCTByReasonRequest{" +
                "studentID=" + studentID +
                ", subjectId=" + subjectId +
                ", eReasonId=" + eReasonId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", printImgAnswer=" + printImgAnswer +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
