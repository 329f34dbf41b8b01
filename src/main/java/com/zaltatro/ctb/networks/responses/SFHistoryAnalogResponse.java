/*
 * Wraps a server reply carrying a list of SFTestRecord entries, on top of the fields inherited
 * from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SFTestRecord;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = SFHistoryAnalogResponse.class)
public class SFHistoryAnalogResponse extends BaseCTBResponse {
    /**
     * Stays null until setDatas is called; the getter hands back this reference unchanged.
     */
    private List<SFTestRecord> datas;

    public List<SFTestRecord> getDatas() {
        return datas;
    }

    public void setDatas(List<SFTestRecord> datas) {
        this.datas = datas;
    }
}
