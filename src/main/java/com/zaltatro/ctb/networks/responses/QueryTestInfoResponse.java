/*
 * Wraps a server reply whose payload is a list of TestZDTeacher entries, on top of the fields from
 * BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TestZDTeacher;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = QueryTestInfoResponse.class)
public class QueryTestInfoResponse extends BaseCTBResponse {
    /**
     * Stays null until setDatas is called; the getter hands back this reference unchanged.
     */
    private List<TestZDTeacher> datas;

    public List<TestZDTeacher> getDatas() {
        return datas;
    }

    public void setDatas(List<TestZDTeacher> datas) {
        this.datas = datas;
    }
}
