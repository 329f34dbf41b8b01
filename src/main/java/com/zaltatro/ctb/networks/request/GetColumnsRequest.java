/*
 * Holds only a token for a request on the ctbApp/getColumns path, with CTBParamsBuilder as the
 * annotated builder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师端获取栏目
 */
@HttpRequest(host = "", path = "ctbApp/getColumns?", builder = CTBParamsBuilder.class)
public class GetColumnsRequest extends BaseCTBRequest {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // An unset token prints as "GetColumnsRequest{token='null'} " before the base class's
        // text.
        return "GetColumnsRequest{" +
                "token='" + token + '\'' +
                "} " + super.toString();
    }
}
