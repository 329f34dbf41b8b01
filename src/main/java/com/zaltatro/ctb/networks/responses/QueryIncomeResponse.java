/*
 * Carries the result of an income and wages query as one Wages object. The annotation names this
 * class as its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Wages;

import org.xutils.http.annotation.HttpResponse;

//查询收益工资

@HttpResponse(parser = QueryIncomeResponse.class)
public class QueryIncomeResponse extends BaseCTBResponse {

    private Wages datas;

    public Wages getDatas() {
        return datas;
    }

    public void setDatas(Wages datas) {
        this.datas = datas;
    }
}
