/*
 * Wraps a server reply whose payload is one CTBImgUploadStatus object rather than a list, plus
 * BaseCTBResponse fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBImgUploadStatus;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryUploadCTBImgStatusResponse.class)
public class QueryUploadCTBImgStatusResponse extends BaseCTBResponse {
    /**
     * A single object; null until setDatas runs.
     */
    private CTBImgUploadStatus datas;

    public CTBImgUploadStatus getDatas() {
        return datas;
    }

    public void setDatas(CTBImgUploadStatus datas) {
        this.datas = datas;
    }
}
