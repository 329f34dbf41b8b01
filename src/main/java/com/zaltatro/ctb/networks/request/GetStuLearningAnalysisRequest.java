/*
 * Holds a student id, a date range and a token for one call to ctbApp/getStuLearningAnalysis?. The
 * annotation ties that path to CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取学生学情分析
 */
@HttpRequest(host = "", path = "ctbApp/getStuLearningAnalysis?", builder = CTBParamsBuilder.class)
public class GetStuLearningAnalysisRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Named startDate and endDate here, while GetStuKnowledgeAnalysisRequest uses startTime and
     * endTime for its window.
     */
    private String startDate;
    private String endDate;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Quotes both dates, so a range never set reads startDate='null', endDate='null'.
        return "GetStuLearningAnalysisRequest{" +
                "studentId=" + studentId +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
