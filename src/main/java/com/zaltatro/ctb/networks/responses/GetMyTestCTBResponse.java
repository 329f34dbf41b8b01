/*
 * Wraps a BaseCTBResponse whose payload is a list of CTBWorkJob beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetMyTestCTBResponse.class)
public class GetMyTestCTBResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so guard before iterating the jobs.
     */
    private List<CTBWorkJob> datas;

    public List<CTBWorkJob> getDatas() {
        return datas;
    }

    public void setDatas(List<CTBWorkJob> datas) {
        this.datas = datas;
    }
}
