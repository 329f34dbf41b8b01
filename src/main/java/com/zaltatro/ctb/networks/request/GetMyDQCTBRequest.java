/*
 * Holds a student id, a start and end date, a subject id and a token for the xUtils request bound
 * to ctbApp/getMyDQCTB, with CTBParamsBuilder named as its builder. Values move in and out through
 * plain accessors.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取我的DQ巩固本
 */
@HttpRequest(host = "", path = "ctbApp/getMyDQCTB?", builder = CTBParamsBuilder.class)
public class GetMyDQCTBRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * The dates are plain strings, and no format is parsed or enforced. Nothing checks that
     * startDate comes before endDate, so a reversed range is stored exactly as given.
     */
    private String startDate;
    private String endDate;
    private int subjectId;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Both dates print in single quotes, so an unset pair shows as startDate='null',
        // endDate='null'.
        return "GetMyDQCTBRequest{" +
                "studentId=" + studentId +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", subjectId=" + subjectId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
