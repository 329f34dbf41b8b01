/*
 * Pairs a test id with a token for the getTestInfo path, built through CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 测验详情
 */
@HttpRequest(host = "", path = "ctbApp/getTestInfo?", builder = CTBParamsBuilder.class)
public class GetTestInfoRequest extends BaseCTBRequest {

    /**
     * The id is an int that defaults to 0, and nothing here checks it.
     */
    private int id;//测验id
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // An id of 4 with no token gives GetTestInfoRequest{id=4, token='null'}, followed by a
        // space and the base text.
        return "GetTestInfoRequest{" +
                "id=" + id +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
