/*
 * Holds only a token for ctbApp/check, so the call carries that token plus whatever BaseCTBRequest
 * adds.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 校验登录
 */
@HttpRequest(host = "", path = "ctbApp/check?", builder = CTBParamsBuilder.class)
public class CheckLoginRequest extends BaseCTBRequest {

    /**
     * Stays null if setToken is never called; toString then shows token='null'.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "CheckLoginRequest{" +
                "token='" + token + '\'' +
                "} " + super.toString();
    }
}
