/*
 * Wraps a BaseCTBResponse whose payload is a list of QuestionErrorRate beans, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.QuestionErrorRate;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetHomeworkQuestionErrorListResponse.class)
public class GetHomeworkQuestionErrorListResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so check it before reading any rate entries.
     */
    private List<QuestionErrorRate> datas;

    public List<QuestionErrorRate> getDatas() {
        return datas;
    }

    public void setDatas(List<QuestionErrorRate> datas) {
        this.datas = datas;
    }
}
