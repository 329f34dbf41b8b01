/*
 * Holds a time window, student id, subject id and token for one call to
 * ctbApp/getStuKnowledgeAnalysis?, with CTBParamsBuilder named by the annotation. The time fields
 * are declared first, so toString lists them before the ids.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生知识点详情
 */
@HttpRequest(host = "", path = "ctbApp/getStuKnowledgeAnalysis?", builder = CTBParamsBuilder.class)
public class GetStuKnowledgeAnalysisRequest extends BaseCTBRequest {

    /**
     * Plain Strings with no format or order check; unset ones print as 'null'.
     */
    private String startTime;
    private String endTime;
    private int studentId;
    /**
     * The capital ID spelling carries into getSubjectID and setSubjectID, unlike studentId beside
     * it.
     */
    private int subjectID;
    private String token;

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

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetStuKnowledgeAnalysisRequest{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", studentId=" + studentId +
                ", subjectID=" + subjectID +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
