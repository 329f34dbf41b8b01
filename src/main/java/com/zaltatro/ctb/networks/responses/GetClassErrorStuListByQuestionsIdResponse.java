/*
 * Wraps a BaseCTBResponse whose payload is a list of SimpleStudent beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetClassErrorStuListByQuestionsIdResponse.class)
public class GetClassErrorStuListByQuestionsIdResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so an unset list must be told apart from an empty
     * one.
     */
    private List<SimpleStudent> datas;

    public List<SimpleStudent> getDatas() {
        return datas;
    }

    public void setDatas(List<SimpleStudent> datas) {
        this.datas = datas;
    }
}
