/*
 * Holds a question id, a subject id and a token for the xUtils request bound to
 * ctbApp/getKnowledgeByQid, built through CTBParamsBuilder. The two ids are independent ints with
 * no cross-check between them.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据题号获取知识点
 */
@HttpRequest(host = "", path = "ctbApp/getKnowledgeByQid?", builder = CTBParamsBuilder.class)
public class GetKnowledgeByQidRequest extends BaseCTBRequest {

    private int questionId;
    private int subjectId;
    private String token;

    public int getQuestionId() {
        return questionId;
    }

    /**
     * No validation is done. Passing 0 stores 0, which is also the value an untouched object
     * already has, so the two cases cannot be told apart afterwards.
     */
    public void setQuestionId(int questionId) {
        this.questionId = questionId;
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
        return "GetKnowledgeByQidRequest{" +
                "questionId=" + questionId +
                ", subjectId=" + subjectId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
