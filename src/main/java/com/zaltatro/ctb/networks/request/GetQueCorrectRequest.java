/*
 * Holds a question ID, an iType value and a token for the ctbApp/getQueCorrect? request, which
 * fetches the marking of a question; each field has a getter and setter pair.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 获取试题标注
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getQueCorrect?")
public class GetQueCorrectRequest extends BaseCTBRequest {
    private int    questionsId;
    private int    iType;
    private String token;

    public int getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(int questionsId) {
        this.questionsId = questionsId;
    }

    /**
     * The accessor names getiType and setiType keep the lower-case i of the field name.
     */
    public int getiType() {
        return iType;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    /**
     * Prints only questionsId and iType before the base class text; the token is not part of the
     * string.
     */
    @Override public String toString() {
        return "GetQueCorrectRequest{" +
                "questionsId=" + questionsId +
                ", iType=" + iType +
                "} " + super.toString();
    }
}
