/*
 * Carries a knowledge id, a student id and a token for a request on the ctbApp/getCTBByKnowLedge
 * path, with CTBParamsBuilder named in the annotation as the builder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取知识点巩固本
 */
@HttpRequest(host = "", path = "ctbApp/getCTBByKnowLedge?", builder = CTBParamsBuilder.class)
public class GetCTBByKnowLedgeRequest extends BaseCTBRequest {

    /**
     * Held as a String rather than an int, so it is stored as given with no numeric parsing and is
     * null until set.
     */
    private String knowledgeID;
    private int studentID;
    private String token;

    public String getKnowledgeID() {
        return knowledgeID;
    }

    public void setKnowledgeID(String knowledgeID) {
        this.knowledgeID = knowledgeID;
    }

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // With knowledgeID "k1", studentID 7 and no token, this begins
        // "GetCTBByKnowLedgeRequest{knowledgeID='k1', studentID=7, token='null'} ".
        return "GetCTBByKnowLedgeRequest{" +
                "knowledgeID='" + knowledgeID + '\'' +
                ", studentID=" + studentID +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
