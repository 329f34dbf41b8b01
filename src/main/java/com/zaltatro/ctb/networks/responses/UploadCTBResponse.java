/*
 * Adds a ctbNUM string to the common result fields, filled through the Gson parse inherited from
 * BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = UploadCTBResponse.class)
public class UploadCTBResponse extends BaseCTBResponse {
    /**
     * The casing matters: default Gson reads only a key spelled exactly ctbNUM, so ctbNum leaves
     * this null.
     */
    private String ctbNUM;

    public String getCtbNUM() {
        return ctbNUM;
    }

    public void setCtbNUM(String ctbNUM) {
        this.ctbNUM = ctbNUM;
    }
}
