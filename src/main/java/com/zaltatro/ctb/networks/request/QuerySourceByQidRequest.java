/*
 * Sends a question id and a token to the ctbApp/querySourceByQid? endpoint. The question id is an
 * int, so an unset request carries 0.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据题目编号获取单个题目信息
 */
@HttpRequest(host = "", path = "ctbApp/querySourceByQid?", builder = CTBParamsBuilder.class)
public class QuerySourceByQidRequest extends BaseCTBRequest {

    /**
     * Plain int with no validation; 0 if setQuestionId is never called.
     */
    private int questionId;
    private String token;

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

    /**
     * Prints questionId and a quoted token, then super.toString().
     */
    @Override
    public String toString() {
        return "QuerySourceByQidRequest{" +
                "questionId=" + questionId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
