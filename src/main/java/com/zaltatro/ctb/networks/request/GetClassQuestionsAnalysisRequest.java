/*
 * Holds a start and end time, teacher, class and subject ids and a token for a request on the
 * ctbApp/getClassQuestionsAnalysis path, with CTBParamsBuilder as the annotated builder. The
 * fields, accessors and toString layout are the same as in GetClassKnowledgeAnalysisRequest. The
 * two classes share no code, so each holds its own copy.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 按周/月维度按班级分析题目
 */
@HttpRequest(host = "", path = "ctbApp/getClassQuestionsAnalysis?", builder = CTBParamsBuilder.class)
public class GetClassQuestionsAnalysisRequest extends BaseCTBRequest {

    /**
     * Held as text with no parsing or ordering check, and null until set.
     */
    private String startTime;//某个时间段开始时间（周/月）
    private String endTime;//某个时间段结束时间（周/月）
    private int teacherId;//老师id
    private int classId;//班级id
    private int subjectId;//科目id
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

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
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
        // With teacherId 2 and subjectId 3 set and the rest left alone, this begins
        // "GetClassQuestionsAnalysisRequest{startTime='null', endTime='null', teacherId=2,
        // classId=0, subjectId=3, token='null'} ".
        return "GetClassQuestionsAnalysisRequest{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", teacherId=" + teacherId +
                ", classId=" + classId +
                ", subjectId=" + subjectId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
