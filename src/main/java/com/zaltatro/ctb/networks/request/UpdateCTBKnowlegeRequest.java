/*
 * Updates a knowledge point of a CTB entry through path ctbApp/updateCTBKnowlege, sending ctId,
 * konwledgeId, a subject id and a token; CTBParamsBuilder, named in the annotation, builds the
 * request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 更新巩固本知识点
 */
@HttpRequest(host = "", path = "ctbApp/updateCTBKnowlege?", builder = CTBParamsBuilder.class)
public class UpdateCTBKnowlegeRequest extends BaseCTBRequest {

    /**
     * ctId is an int while konwledgeId is a String, so the knowledge value passes through as
     * whatever text the caller builds.
     */
    private int ctId;
    private String konwledgeId;
    private int subjectId;
    private String token;

    public int getCtId() {
        return ctId;
    }

    public void setCtId(int ctId) {
        this.ctId = ctId;
    }

    public String getKonwledgeId() {
        return konwledgeId;
    }

    public void setKonwledgeId(String konwledgeId) {
        this.konwledgeId = konwledgeId;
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
        // Quotes only konwledgeId and token; the ints print bare and show 0 when unset.
        return "UpdateCTBKnowlegeRequest{" +
                "ctId=" + ctId +
                ", konwledgeId='" + konwledgeId + '\'' +
                ", subjectId=" + subjectId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
