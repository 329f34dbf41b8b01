/*
 * Wraps a server reply whose payload is a list of DealDetail entries, on top of the fields from
 * BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.DealDetail;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryOrderDetailResponse.class)
public class QueryOrderDetailResponse extends BaseCTBResponse {
    /**
     * Stays null until setDatas is called; the getter hands back this reference unchanged.
     */
    private List<DealDetail> datas;

    public List<DealDetail> getDatas() {
        return datas;
    }

    public void setDatas(List<DealDetail> datas) {
        this.datas = datas;
    }
}
