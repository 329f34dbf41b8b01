/*
 * Wraps a server reply carrying one string value, ctbNUM, next to the BaseCTBResponse fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = StaffUploadPlanCTBResponse.class)
public class StaffUploadPlanCTBResponse extends BaseCTBResponse {

    /**
     * Held as a String, not a number; null until setCtbNUM runs.
     */
    private String ctbNUM;

    public String getCtbNUM() {
        return ctbNUM;
    }

    public void setCtbNUM(String ctbNUM) {
        this.ctbNUM = ctbNUM;
    }
}
