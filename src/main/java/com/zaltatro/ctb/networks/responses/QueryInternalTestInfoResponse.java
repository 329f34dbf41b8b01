/*
 * Wraps a server reply whose payload is a list of InternalCT entries, on top of the fields
 * inherited from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.InternalCT;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryInternalTestInfoResponse.class)
public class QueryInternalTestInfoResponse extends BaseCTBResponse {

    /**
     * Null until setDatas runs; getDatas returns this same list reference without copying it.
     */
    private List<InternalCT> datas;

    public List<InternalCT> getDatas() {
        return datas;
    }

    public void setDatas(List<InternalCT> datas) {
        this.datas = datas;
    }
}
