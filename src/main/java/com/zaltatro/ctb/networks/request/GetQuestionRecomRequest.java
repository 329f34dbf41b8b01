/*
 * Carries a numeric questionID, a string oldID and a token for the ctbApp/getQuestionRecom?
 * request, which asks for similar questions and for questions on the same knowledge point.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *
 *获取相似题和同知识点题
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getQuestionRecom?")
public class GetQuestionRecomRequest extends BaseCTBRequest {
    private int    questionID   ;
    /**
     * oldID is a String, unlike the int questionID, so it is stored and printed as text and reads
     * null when unset.
     */
    private String oldID;
    private String token;

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public String getOldID() {
        return oldID;
    }

    public void setOldID(String oldID) {
        this.oldID = oldID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * With questionID 15 and oldID unset, the text begins GetQuestionRecomRequest{questionID=15,
     * oldID='null', and then lists the token and the base class text.
     */
    @Override public String toString() {
        return "GetQuestionRecomRequest{" +
                "questionID=" + questionID +
                ", oldID='" + oldID + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
