/*
 * Carries a list of update events and adds a readable string form for debugging. The annotation
 * makes the class its own xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.UpdateEvent;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetUpdateEventResponse.class)
public class GetUpdateEventResponse extends BaseCTBResponse {

    private List<UpdateEvent> datas;

    public List<UpdateEvent> getDatas() {
        return datas;
    }

    public void setDatas(List<UpdateEvent> datas) {
        this.datas = datas;
    }

    /**
     * Appends this class's list after the base class's text. A null list prints as "null".
     */
    @Override
    public String toString() {
        return super.toString()+"GetUpdateEventResponse{" +
                "datas=" + datas +
                '}';
    }
}
