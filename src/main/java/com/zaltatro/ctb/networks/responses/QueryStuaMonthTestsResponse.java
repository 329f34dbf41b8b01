/*
 * Wraps a server reply whose payload is a list of TestSubmitStatus entries, on top of the fields
 * inherited from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TestSubmitStatus;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryStuaMonthTestsResponse.class)
public class QueryStuaMonthTestsResponse extends BaseCTBResponse {

   /**
    * Null until setDatas runs; getDatas returns this same list reference without copying it.
    */
   private List<TestSubmitStatus> datas;

    public List<TestSubmitStatus> getDatas() {
        return datas;
    }

    public void setDatas(List<TestSubmitStatus> datas) {
        this.datas = datas;
    }
}
