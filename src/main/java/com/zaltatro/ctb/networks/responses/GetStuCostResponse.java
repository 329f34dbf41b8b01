/*
 * Carries a single StuCost object in datas rather than a list, with the inherited BaseCTBResponse
 * fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StuCost;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStuCostResponse.class)
public class GetStuCostResponse extends BaseCTBResponse {
    /**
     * Null until setDatas assigns it.
     */
    private StuCost datas;

    public StuCost getDatas() {
        return datas;
    }

    public void setDatas(StuCost datas) {
        this.datas = datas;
    }
}
