/*
 * Wraps a server reply carrying a list of FormattedTestMsg entries, on top of the fields inherited
 * from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.FormattedTestMsg;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QuerySourceByQidResponse.class)
public class QuerySourceByQidResponse extends BaseCTBResponse {
    /**
     * Null until setDatas runs; getDatas returns this same list reference without copying it.
     */
    private List<FormattedTestMsg> datas;

    public List<FormattedTestMsg> getDatas() {
        return datas;
    }

    public void setDatas(List<FormattedTestMsg> datas) {
        this.datas = datas;
    }
}
