/*
 * Wraps a BaseCTBResponse carrying a single DayQuestion rather than a list, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.DayQuestion;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetDayQuestionResponse.class)
public class GetDayQuestionResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned, so guard before use.
     */
    private DayQuestion datas;

    public DayQuestion getDatas() {
        return datas;
    }

    public void setDatas(DayQuestion datas) {
        this.datas = datas;
    }
}
