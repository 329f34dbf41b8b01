/*
 * Wraps a server reply whose payload is a list of TeachPlan entries, on top of the fields from
 * BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeachPlan;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryStuTeachPlanResponse.class)
public class QueryStuTeachPlanResponse extends BaseCTBResponse {
    /**
     * Stays null until setDatas is called; the getter hands back this reference unchanged.
     */
    private List<TeachPlan> datas;

    public List<TeachPlan> getDatas() {
        return datas;
    }

    public void setDatas(List<TeachPlan> datas) {
        this.datas = datas;
    }
}
