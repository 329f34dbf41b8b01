/*
 * Holds the parameters for the ctbApp/quoteQuestions? endpoint, bound to that path and to
 * CTBParamsBuilder through the xUtils @HttpRequest annotation. A single int imgQuestionId is
 * paired with a questionIds String, alongside the user, source, type and token fields. Each setter
 * stores its argument without checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 引用题库中的题
 */
@HttpRequest(host = "", path = "ctbApp/quoteQuestions?", builder = CTBParamsBuilder.class)
public class QuoteQuestionsRequest extends BaseCTBRequest {

    private int userId;//老师或者学生ID
    private int userType;//用户类型
    private int sourceId;//来源ID
    private int imgQuestionId;
    /**
     * This is one String rather than a list, so the caller must combine any set of several
     * question IDs before setQuestionIds is called.
     */
    private String questionIds;
    /**
     * type is an int with no named values in this class, and it stays 0 unless setType is called.
     */
    private int type;
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getImgQuestionId() {
        return imgQuestionId;
    }

    public void setImgQuestionId(int imgQuestionId) {
        this.imgQuestionId = imgQuestionId;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // With imgQuestionId 12 and questionIds unset this reports imgQuestionId=12,
        // questionIds='null', because string concatenation prints a null reference as null.
        return "QuoteQuestionsRequest{" +
                "userId=" + userId +
                ", userType=" + userType +
                ", sourceId=" + sourceId +
                ", imgQuestionId=" + imgQuestionId +
                ", questionIds='" + questionIds + '\'' +
                ", type=" + type +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
