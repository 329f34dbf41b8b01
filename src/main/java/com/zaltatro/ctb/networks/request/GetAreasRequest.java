/*
 * Names the ctbApp/getAreas path and CTBParamsBuilder for a request whose only own field is one
 * int.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/getAreas?", builder = CTBParamsBuilder.class)
public class GetAreasRequest extends BaseCTBRequest {

    private int extraParam;

    public int getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(int extraParam) {
        this.extraParam = extraParam;
    }

    @Override
    public String toString() {
        // Prints an empty block that leaves extraParam out, so the output shows only the base
        // request's text.
        return super.toString() + "GetAreasRequest{" +
                '}';
    }
}
