/*
 * Wraps a server reply carrying a list of SimpleStudent entries, on top of the fields inherited
 * from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = ReqVerifyClassmateResponse.class)
public class ReqVerifyClassmateResponse extends BaseCTBResponse {
    /**
     * Null until setDatas runs; getDatas returns this same list reference without copying it.
     */
    private List<SimpleStudent> datas;

    public List<SimpleStudent> getDatas() {
        return datas;
    }

    public void setDatas(List<SimpleStudent> datas) {
        this.datas = datas;
    }
}
