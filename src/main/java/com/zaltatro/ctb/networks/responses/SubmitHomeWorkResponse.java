/*
 * Wraps a server reply carrying one string value, RRate, next to the BaseCTBResponse fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = SubmitHomeWorkResponse.class)
public class SubmitHomeWorkResponse extends BaseCTBResponse {
    /**
     * Held as a String, not a number; null until setRRate runs.
     */
    private String RRate;

    public String getRRate() {
        return RRate;
    }

    public void setRRate(String RRate) {
        this.RRate = RRate;
    }
}
