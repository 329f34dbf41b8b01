/*
 * Response whose datas is a single UploadCTBInfo object, null until set. The annotation names this
 * class as parser, so BaseCTBResponse handles parsing.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.UploadCTBInfo;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetMyUploadCTBInfoResponse.class)
public class GetMyUploadCTBInfoResponse extends BaseCTBResponse {
    private UploadCTBInfo datas;

    public UploadCTBInfo getDatas() {
        return datas;
    }

    public void setDatas(UploadCTBInfo datas) {
        this.datas = datas;
    }
}
