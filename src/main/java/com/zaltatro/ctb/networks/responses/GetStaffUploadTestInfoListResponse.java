/*
 * Carries a list of StaffStuTest entries as datas on top of BaseCTBResponse; the class has no
 * parsing code of its own and is named as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.StaffStuTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStaffUploadTestInfoListResponse.class)
public class GetStaffUploadTestInfoListResponse extends BaseCTBResponse {
    /**
     * Null until setDatas is called; callers share this list instance.
     */
    private List<StaffStuTest> datas;

    public List<StaffStuTest> getDatas() {
        return datas;
    }

    public void setDatas(List<StaffStuTest> datas) {
        this.datas = datas;
    }
}
