/*
 * Wraps a BaseCTBResponse whose payload is a list of Area beans, and the annotation names this
 * same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.Area;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetAreasResponse.class)
public class GetAreasResponse extends BaseCTBResponse {
    /**
     * Starts as null until setDatas assigns it, so guard before use.
     */
    private List<Area> datas;

    public List<Area> getDatas() {
        return datas;
    }

    public void setDatas(List<Area> datas) {
        this.datas = datas;
    }
}
