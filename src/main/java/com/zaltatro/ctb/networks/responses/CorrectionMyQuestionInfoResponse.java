/*
 * Holds one CorrectionDetail in datas beside the base members, and this class serves as its own
 * xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CorrectionDetail;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = CorrectionMyQuestionInfoResponse.class)
public class CorrectionMyQuestionInfoResponse extends BaseCTBResponse {
    /**
     * This field is null until it is set, and the getter returns the stored object itself.
     */
    private CorrectionDetail datas;

    public CorrectionDetail getDatas() {
        return datas;
    }

    public void setDatas(CorrectionDetail datas) {
        this.datas = datas;
    }
}
