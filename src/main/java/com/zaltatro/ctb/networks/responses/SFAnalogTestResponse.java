/*
 * Wraps a server reply whose payload is a list of SFTopic entries, on top of the fields from
 * BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SFTopic;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = SFAnalogTestResponse.class)
public class SFAnalogTestResponse extends BaseCTBResponse {
    /**
     * Null until setDatas runs; getDatas returns this same reference unchanged.
     */
    private List<SFTopic> datas;

    public List<SFTopic> getDatas() {
        return datas;
    }

    public void setDatas(List<SFTopic> datas) {
        this.datas = datas;
    }
}
