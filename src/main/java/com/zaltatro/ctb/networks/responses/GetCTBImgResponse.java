/*
 * Wraps a BaseCTBResponse carrying a single CTBImg object rather than a list, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBImg;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetCTBImgResponse.class)
public class GetCTBImgResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned.
     */
    private CTBImg datas;

    public CTBImg getDatas() {
        return datas;
    }

    public void setDatas(CTBImg datas) {
        this.datas = datas;
    }
}
