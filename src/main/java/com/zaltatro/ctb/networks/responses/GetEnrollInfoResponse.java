/*
 * Wraps a BaseCTBResponse carrying one EnRollInfo object rather than a list, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.EnRollInfo;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetEnrollInfoResponse.class)
public class GetEnrollInfoResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned, so guard before use.
     */
    private EnRollInfo datas;

    public EnRollInfo getDatas() {
        return datas;
    }

    public void setDatas(EnRollInfo datas) {
        this.datas = datas;
    }
}
