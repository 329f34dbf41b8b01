/*
 * Wraps a BaseCTBResponse whose payload is a list of Materials beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Materials;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetMaterialsResponse.class)
public class GetMaterialsResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so check before iterating.
     */
    private List<Materials> datas;

    public List<Materials> getDatas() {
        return datas;
    }

    public void setDatas(List<Materials> datas) {
        this.datas = datas;
    }
}
