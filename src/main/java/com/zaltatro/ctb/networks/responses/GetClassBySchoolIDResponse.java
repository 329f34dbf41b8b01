/*
 * Wraps a BaseCTBResponse whose payload is a list of SchoolClass beans, and the annotation names
 * this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SchoolClass;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetClassBySchoolIDResponse.class)
public class GetClassBySchoolIDResponse extends BaseCTBResponse {

    /**
     * Starts as null until setDatas assigns it, so callers should guard before iterating the
     * classes.
     */
    private List<SchoolClass> datas;

    public List<SchoolClass> getDatas() {
        return datas;
    }

    public void setDatas(List<SchoolClass> datas) {
        this.datas = datas;
    }

}
