/*
 * Wraps a server reply carrying a list of TeachPlan entries, the element type
 * QueryStuTeachPlanResponse also uses.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeachPlan;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryTeachPlanListResponse.class)
public class QueryTeachPlanListResponse extends BaseCTBResponse {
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
