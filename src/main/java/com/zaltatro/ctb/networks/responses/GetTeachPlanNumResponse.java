/*
 * Holds one TeachPlan object in datas, next to the inherited BaseCTBResponse fields; the class is
 * its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeachPlan;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetTeachPlanNumResponse.class)
public class GetTeachPlanNumResponse extends BaseCTBResponse {
    /**
     * Null until setDatas assigns it.
     */
    private TeachPlan datas;

    public TeachPlan getDatas() {
        return datas;
    }

    public void setDatas(TeachPlan datas) {
        this.datas = datas;
    }
}
