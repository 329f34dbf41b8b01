/*
 * Wraps a server reply whose payload is a list of Knowledge entries, on top of the fields from
 * BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Knowledge;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = SearchKnowledgeListResponse.class)
public class SearchKnowledgeListResponse extends BaseCTBResponse {
    /**
     * Stays null until setDatas is called; the getter hands back this reference unchanged.
     */
    private List<Knowledge> datas;

    public List<Knowledge> getDatas() {
        return datas;
    }

    public void setDatas(List<Knowledge> datas) {
        this.datas = datas;
    }
}
