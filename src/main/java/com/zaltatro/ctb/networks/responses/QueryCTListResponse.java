/*
 * Carries every returned CT package as a list of CT items. The annotation names this class as its
 * own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CT;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 返回所有CT包的响应体
 */
@HttpResponse(parser = QueryCTListResponse.class)
public class QueryCTListResponse extends BaseCTBResponse{
    private List<CT> datas;

    public List<CT> getDatas() {
        return datas;
    }

    public void setDatas(List<CT> datas) {
        this.datas = datas;
    }
}
