/*
 * Carries a single STYDTConsume object in datas together with the BaseCTBResponse fields;
 * annotated with itself as parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.STYDTConsume;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStuTYDayTotalConsumeResponse.class)
public class GetStuTYDayTotalConsumeResponse extends BaseCTBResponse {
    /**
     * Null until setDatas runs.
     */
    private STYDTConsume datas;

    public STYDTConsume getDatas() {
        return datas;
    }

    public void setDatas(STYDTConsume datas) {
        this.datas = datas;
    }
}
