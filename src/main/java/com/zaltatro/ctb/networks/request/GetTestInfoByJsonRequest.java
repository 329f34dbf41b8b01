/*
 * Wraps one int id for the getTestInfoByJson path and names CTBParamsBuilder to build the call.
 * Unlike GetTestInfoRequest, it holds no token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 以JSON获取试卷信息
 */
@HttpRequest(host = "", path = "ctbApp/getTestInfoByJson?", builder = CTBParamsBuilder.class)
public class GetTestInfoByJsonRequest extends BaseCTBRequest {

    /**
     * Defaults to 0 until setId is called.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "GetTestInfoByJsonRequest{" +
                "id=" + id +
                "} " + super.toString();
    }
}
