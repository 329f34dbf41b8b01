/*
 * Asks ctbApp/correctionMyQuestionInfo about one question, given a teacher id, an int questionId
 * and a token.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/correctionMyQuestionInfo?", builder = CTBParamsBuilder.class)
public class CorrectionMyQuestionInfoRequest extends BaseCTBRequest {

    private int teacherId;
    private int questionId;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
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
        return "CorrectionMyQuestionInfoRequest{" +
                "teacherId=" + teacherId +
                ", questionId=" + questionId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
