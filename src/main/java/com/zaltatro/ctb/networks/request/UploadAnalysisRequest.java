/*
 * Uploads an answer analysis for a question to path ctbApp/uploadAnalysis: the teacher id, the
 * question id, a text analysis, a textDianping value and the token. The class holds only these
 * text fields and does not check which of them are set, so both may be filled or both left null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * Empty host and CTBParamsBuilder as builder, the same pattern as every request shown alongside
 * this one.
 */
@HttpRequest(host = "", path = "ctbApp/uploadAnalysis?", builder = CTBParamsBuilder.class)
public class UploadAnalysisRequest extends BaseCTBRequest {

    private int teacherId;//老师Id
    private String questionId;//答案解析所属ID
    private String textAnalysis;//文本解析(与图片解析二选一)
    private String textDianping;//文本点评(与图片解析二选一)
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTextAnalysis() {
        return textAnalysis;
    }

    public void setTextAnalysis(String textAnalysis) {
        this.textAnalysis = textAnalysis;
    }

    public String getTextDianping() {
        return textDianping;
    }

    public void setTextDianping(String textDianping) {
        this.textDianping = textDianping;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Both text fields print in quotes, as null when unset.
        return "UploadAnalysisRequest{" +
                "teacherId=" + teacherId +
                ", questionId='" + questionId + '\'' +
                ", textAnalysis='" + textAnalysis + '\'' +
                ", textDianping='" + textDianping + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
