/*
 * Wraps a BaseCTBResponse whose payload is a list of DayQuestion beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.DayQuestion;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetMyDQCTBResponse.class)
public class GetMyDQCTBResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so guard before iterating the questions.
     */
    private List<DayQuestion> datas;

    public List<DayQuestion> getDatas() {
        return datas;
    }

    public void setDatas(List<DayQuestion> datas) {
        this.datas = datas;
    }
}
