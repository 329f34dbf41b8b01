/*
 * Wraps a BaseCTBResponse whose payload is a list of CTBWorkJob beans, the same element type used
 * by GetHomeWorkListResponse and GetMyTestCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetAreasResponse.class)
public class GetHideListResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so check it before iterating.
     */
    private List<CTBWorkJob> datas;

    public void setDatas(List<CTBWorkJob> datas) {
        this.datas = datas;
    }

    public List<CTBWorkJob> getDatas() {
        return datas;
    }
}
