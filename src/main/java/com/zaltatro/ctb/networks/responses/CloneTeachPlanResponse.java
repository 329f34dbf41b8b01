/*
 * Adds a single int teachplanId to the base members, with this class named as its own xUtils
 * parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = CloneTeachPlanResponse.class)
public class CloneTeachPlanResponse extends BaseCTBResponse {
    /**
     * 获取teachplanId
     */
    private int teachplanId;

    /**
     * Returns 0 when the value has never been set.
     */
    public int getTeachplanId() {
        return teachplanId;
    }

    public void setTeachplanId(int teachplanId) {
        this.teachplanId = teachplanId;
    }
}
