/*
 * Wraps a BaseCTBResponse whose payload is a list of DayQuestion beans, where
 * GetDayQuestionResponse holds only one, and the annotation names this class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.DayQuestion;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetHisDayQuestionResponse.class)
public class GetHisDayQuestionResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned.
     */
    private List<DayQuestion> datas;

    public List<DayQuestion> getDatas() {
        return datas;
    }

    public void setDatas(List<DayQuestion> datas) {
        this.datas = datas;
    }
}
