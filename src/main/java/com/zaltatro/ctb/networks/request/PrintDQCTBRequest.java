/*
 * Holds a student id, a date range, a subject, a printImgAnswer flag and a token for
 * ctbApp/printDQCTB, with CTBParamsBuilder as the builder in the @HttpRequest annotation. The
 * fields are stored exactly as set for the builder to use.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * <p>Discription:导学测按范围获取导学测  </p>
 */
@HttpRequest(host = "", path = "ctbApp/printDQCTB?", builder = CTBParamsBuilder.class)
public class PrintDQCTBRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * startDate and endDate are Strings, named Date here but Time in PrintCTByReasonRequest, and
     * neither class checks format or order.
     */
    private String startDate;
    private String endDate;
    private int subjectId;
    /**
     * printImgAnswer is also a field of PrintCTByReasonRequest and PrintReviewRequest with the
     * same int type, and it defaults to 0 here.
     */
    private int printImgAnswer;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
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
     * Lists the six fields in order, with Strings quoted, then appends a space and the
     * superclass's toString; studentId 2 and subjectId 5 alone give
     * "PrintDQCTBRequest{studentId=2, startDate='null', endDate='null', subjectId=5,
     * printImgAnswer=0, token='null'} " plus the base text.
     */
    @Override
    public String toString() {
        return "PrintDQCTBRequest{" +
                "studentId=" + studentId +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", subjectId=" + subjectId +
                ", printImgAnswer=" + printImgAnswer +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
