/*
 * Carries one StaffStuTest object in datas. The annotation names this class as its own xUtils
 * parser, so its inherited parse method builds it.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StaffStuTest;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JoinStaffUploadTestResponse.class)
public class JoinStaffUploadTestResponse extends BaseCTBResponse {
    private StaffStuTest datas;

    public StaffStuTest getDatas() {
        return datas;
    }

    public void setDatas(StaffStuTest datas) {
        this.datas = datas;
    }
}
