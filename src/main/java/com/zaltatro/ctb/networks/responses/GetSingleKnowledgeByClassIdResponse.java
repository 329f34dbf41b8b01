/*
 * Wraps a list of KnowledgeAnalysis items in datas, next to the fields inherited from
 * BaseCTBResponse; the annotation names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.KnowledgeAnalysis;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetSingleKnowledgeByClassIdResponse.class)
public class GetSingleKnowledgeByClassIdResponse extends BaseCTBResponse {
    /**
     * Null until setDatas runs; getDatas returns this same list, not a copy.
     */
    private List<KnowledgeAnalysis> datas;

    public List<KnowledgeAnalysis> getDatas() {
        return datas;
    }

    public void setDatas(List<KnowledgeAnalysis> datas) {
        this.datas = datas;
    }
}
