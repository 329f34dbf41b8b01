/*
 * Holds the subject, search keyword and token for the ctbApp/searchknowledgeList? endpoint, bound
 * to that path and to CTBParamsBuilder by the xUtils @HttpRequest annotation. The setters do no
 * trimming or checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 搜索知识点列表
 */
@HttpRequest(host = "", path = "ctbApp/searchknowledgeList?", builder = CTBParamsBuilder.class)
public class SearchKnowledgeListRequest extends BaseCTBRequest {

    /**
     * subject is an int code here, while the test info query keeps its subject as a String.
     */
    private int subject;
    /**
     * An empty or null keyword is stored as it is.
     */
    private String keyWord;
    private String token;

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "SearchKnowledgeListRequest{" +
                "subject=" + subject +
                ", keyWord='" + keyWord + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
