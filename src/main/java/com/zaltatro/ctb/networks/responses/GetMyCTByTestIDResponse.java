/*
 * Wraps a BaseCTBResponse whose payload is a list of CT beans, and the annotation names this same
 * class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetMyCTByTestIDResponse.class)
public class GetMyCTByTestIDResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so check before iterating.
     */
    private List<CT> datas;

    public List<CT> getDatas() {
        return datas;
    }

    public void setDatas(List<CT> datas) {
        this.datas = datas;
    }
}
