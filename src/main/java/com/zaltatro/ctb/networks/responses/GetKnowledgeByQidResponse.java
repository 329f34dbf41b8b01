/*
 * Wraps a BaseCTBResponse whose payload is a list of MulKnowledge beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.MulKnowledge;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetKnowledgeByQidResponse.class)
public class GetKnowledgeByQidResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so guard before iterating.
     */
    private List<MulKnowledge> datas;

    public List<MulKnowledge> getDatas() {
        return datas;
    }

    public void setDatas(List<MulKnowledge> datas) {
        this.datas = datas;
    }

}
