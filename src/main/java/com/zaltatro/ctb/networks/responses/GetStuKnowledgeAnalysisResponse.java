/*
 * Carries a list of Statistics items in datas with the BaseCTBResponse fields; the class is named
 * as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Statistics;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStuKnowledgeAnalysisResponse.class)
public class GetStuKnowledgeAnalysisResponse extends BaseCTBResponse {
    /**
     * Null until setDatas is called; callers receive this exact list.
     */
    private List<Statistics> datas;

    public List<Statistics> getDatas() {
        return datas;
    }

    public void setDatas(List<Statistics> datas) {
        this.datas = datas;
    }
}
