/*
 * Carries one int, teachPlanId, on top of BaseCTBResponse; there is no datas field here.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTeachPlanInfoResponse.class)
public class GetTeachPlanInfoResponse extends BaseCTBResponse {
    /**
     * Stays 0 until setTeachPlanId runs, so an unset id reads as 0.
     */
    private int teachPlanId;

    public int getTeachPlanId() {
        return teachPlanId;
    }

    public void setTeachPlanId(int teachPlanId) {
        this.teachPlanId = teachPlanId;
    }
}
