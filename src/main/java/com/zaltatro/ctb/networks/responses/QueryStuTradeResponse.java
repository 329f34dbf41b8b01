/*
 * Wraps a server reply carrying a list of StudentTrade entries, on top of the fields inherited
 * from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StudentTrade;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryStuTradeResponse.class)
public class QueryStuTradeResponse extends BaseCTBResponse {

    /**
     * Null until setDatas runs; getDatas returns this same list reference unchanged.
     */
    private List<StudentTrade> datas;

    public List<StudentTrade> getDatas() {
        return datas;
    }

    public void setDatas(List<StudentTrade> datas) {
        this.datas = datas;
    }
}
