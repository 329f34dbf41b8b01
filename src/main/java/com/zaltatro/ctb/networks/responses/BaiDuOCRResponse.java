/*
 * Holds a single SearchResult in datas, not a list, beside the base members, and names this class
 * as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SearchResult;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = BaiDuOCRResponse.class)
public class BaiDuOCRResponse extends BaseCTBResponse {
    /**
     * This field is null until the parser or a caller sets it.
     */
    private SearchResult datas;

    public SearchResult getDatas() {
        return datas;
    }

    public void setDatas(SearchResult datas) {
        this.datas = datas;
    }
}
