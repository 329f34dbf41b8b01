/*
 * Wraps a BaseCTBResponse carrying a list of Knowledge beans together with an int level, and the
 * annotation names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Knowledge;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetKnowledgeListResponse.class)
public class GetKnowledgeListResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it.
     */
    private List<Knowledge> datas;

    /**
     * A primitive int that reads 0 until setKnowledgeLevel runs, so a level of 0 looks the same as
     * an unset one.
     */
    private int knowledgeLevel;

    public List<Knowledge> getDatas() {
        return datas;
    }

    public void setDatas(List<Knowledge> datas) {
        this.datas = datas;
    }

    public int getKnowledgeLevel() {
        return knowledgeLevel;
    }

    public void setKnowledgeLevel(int knowledgeLevel) {
        this.knowledgeLevel = knowledgeLevel;
    }
}
