/*
 * Wraps a server reply whose payload is one SearchResult object, not a list, plus BaseCTBResponse
 * fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SearchResult;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = SearchResponse.class)
public class SearchResponse extends BaseCTBResponse {

    /**
     * A single object; null until setDatas runs.
     */
    private SearchResult datas;

    public SearchResult getDatas() {
        return datas;
    }

    public void setDatas(SearchResult datas) {
        this.datas = datas;
    }
}
