/*
 * Response whose datas is a single EnRollInfo object, null until set. The annotation names this
 * class as parser, so BaseCTBResponse provides parsing.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.EnRollInfo;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetResourceBasicInfoResponse.class)
public class GetResourceBasicInfoResponse extends BaseCTBResponse {
    private EnRollInfo datas;

    public EnRollInfo getDatas() {
        return datas;
    }

    public void setDatas(EnRollInfo datas) {
        this.datas = datas;
    }
}
