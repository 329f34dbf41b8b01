/*
 * Wraps a server reply carrying a list of InternalTest entries, on top of the fields inherited
 * from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.InternalTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryInternalTestListResponse.class)
public class QueryInternalTestListResponse extends BaseCTBResponse {
    /**
     * Null until setDatas runs; getDatas returns this same list reference without copying it.
     */
    private List<InternalTest> datas;

    public List<InternalTest> getDatas() {
        return datas;
    }

    public void setDatas(List<InternalTest> datas) {
        this.datas = datas;
    }
}
