/*
 * Wraps a server reply whose payload is one StaffStuTest object, not a list, plus BaseCTBResponse
 * fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StaffStuTest;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = StaffUploadStuTestResponse.class)
public class StaffUploadStuTestResponse extends BaseCTBResponse {

    /**
     * A single object; null until setDatas runs, and the getter returns this reference.
     */
    private StaffStuTest datas;

    public StaffStuTest getDatas() {
        return datas;
    }

    public void setDatas(StaffStuTest datas) {
        this.datas = datas;
    }
}
