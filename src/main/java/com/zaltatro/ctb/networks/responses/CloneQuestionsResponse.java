/*
 * Keeps a list of CloneResult in datas beside the base members, and names this class as its own
 * xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.CloneResult;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = CloneQuestionsResponse.class)
public class CloneQuestionsResponse extends BaseCTBResponse {
    /**
     * The getter returns this same list reference, so changes made through it also change this
     * object.
     */
    private List<CloneResult> datas;

    public List<CloneResult> getDatas() {
        return datas;
    }

    public void setDatas(List<CloneResult> datas) {
        this.datas = datas;
    }
}
