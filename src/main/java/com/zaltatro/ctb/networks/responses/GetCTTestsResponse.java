/*
 * Wraps a BaseCTBResponse whose payload is a list of CTTest beans, and the annotation names this
 * same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetCTTestsResponse.class)
public class GetCTTestsResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so check before iterating.
     */
    private List<CTTest> datas;

    public List<CTTest> getDatas() {
        return datas;
    }

    public void setDatas(List<CTTest> datas) {
        this.datas = datas;
    }
}
