/*
 * Carries the teaching plan id after a plan edit. The annotation makes this class its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

//修改教学计划信息

@HttpResponse(parser = ModTeachPlanResponse.class)
public class ModTeachPlanResponse extends BaseCTBResponse {


    /**
     * This is a primitive int, so it reads 0 when it was never set.
     */
    private int teachplanId;

    public int getTeachplanId() {
        return teachplanId;
    }

    public void setTeachplanId(int teachplanId) {
        this.teachplanId = teachplanId;
    }
}
