/*
 * Names, by ctid and a token, the entry an image answer is uploaded for at path
 * ctbApp/uploadCtbImgAnswer. The class holds no image itself, and CTBParamsBuilder from the
 * annotation builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 上传巩固本图片答案
 */
@HttpRequest(host = "", path = "ctbApp/uploadCtbImgAnswer?", builder = CTBParamsBuilder.class)
public class UploadCtbImgAnswerRequest extends BaseCTBRequest {

    /**
     * Stays 0 if setCtid is never called.
     */
    private int ctid;
    private String token;

    public int getCtid() {
        return ctid;
    }

    public void setCtid(int ctid) {
        this.ctid = ctid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "UploadCtbImgAnswerRequest{" +
                "ctid=" + ctid +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
