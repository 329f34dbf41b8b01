/*
 * Wraps a BaseCTBResponse whose payload is a list of CT beans, the same element type
 * GetCTByNumResponse carries, and the annotation names this class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetCTTestQuestionsResponse.class)
public class GetCTTestQuestionsResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned.
     */
    private List<CT> datas;

    public List<CT> getDatas() {
        return datas;
    }

    public void setDatas(List<CT> datas) {
        this.datas = datas;
    }
}
