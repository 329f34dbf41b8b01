/*
 * Maps the datas key of the body into an ImageAnswer object alongside the common result fields,
 * using the Gson parse inherited from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ImageAnswer;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = UploadCtbImgAnswerResponse.class)
public class UploadCtbImgAnswerResponse extends BaseCTBResponse {

    /**
     * Stays null when the body has no datas key, so check it before use.
     */
    private ImageAnswer datas;

    public ImageAnswer getDatas() {
        return datas;
    }

    public void setDatas(ImageAnswer datas) {
        this.datas = datas;
    }
}
