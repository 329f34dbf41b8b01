/*
 * Response whose datas is a plain int count. It defaults to 0, so a missing value reads as zero.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetNotAuditedTestNumResponse.class)
public class GetNotAuditedTestNumResponse extends BaseCTBResponse {
    private int datas;

    public int getDatas() {
        return datas;
    }

    public void setDatas(int datas) {
        this.datas = datas;
    }
}
