/*
 * Carries a single UntreatedMsg object in datas. The annotation names this class as its own xUtils
 * parser, so its inherited parse method builds it.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.UntreatedMsg;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetUntreatedMsgCountResponse.class)
public class GetUntreatedMsgCountResponse extends BaseCTBResponse {
    private UntreatedMsg datas;

    public UntreatedMsg getDatas() {
        return datas;
    }

    public void setDatas(UntreatedMsg datas) {
        this.datas = datas;
    }
}
