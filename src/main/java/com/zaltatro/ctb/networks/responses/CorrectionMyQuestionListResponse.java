/*
 * Holds a list of Correction entries in datas beside the BaseCTBResponse members, with this class
 * as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Correction;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = CorrectionMyQuestionListResponse.class)
public class CorrectionMyQuestionListResponse extends BaseCTBResponse {
    /**
     * This field is null until it is set; the setter stores the given list reference without
     * making a copy.
     */
    private List<Correction> datas;

    public List<Correction> getDatas() {
        return datas;
    }

    public void setDatas(List<Correction> datas) {
        this.datas = datas;
    }
}
