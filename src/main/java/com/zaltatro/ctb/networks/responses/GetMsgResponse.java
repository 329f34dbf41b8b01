/*
 * Wraps a BaseCTBResponse whose payload is a list of MsgInfo beans, and the annotation names this
 * same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.MsgInfo;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetMsgResponse.class)
public class GetMsgResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so guard before iterating.
     */
    private List<MsgInfo> datas;

    public void setDatas(List<MsgInfo> datas) {
        this.datas = datas;
    }

    public List<MsgInfo> getDatas() {
        return datas;
    }

}
