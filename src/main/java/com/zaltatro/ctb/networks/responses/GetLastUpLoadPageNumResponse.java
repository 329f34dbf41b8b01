/*
 * Response whose datas is a single LastUploadPageNum object rather than a list, null until set.
 * The annotation names this class as parser, leaving parsing to BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.LastUploadPageNum;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetLastUpLoadPageNumResponse.class)
public class GetLastUpLoadPageNumResponse extends BaseCTBResponse {
    private LastUploadPageNum datas;

    public LastUploadPageNum getDatas() {
        return datas;
    }

    public void setDatas(LastUploadPageNum datas) {
        this.datas = datas;
    }
}
