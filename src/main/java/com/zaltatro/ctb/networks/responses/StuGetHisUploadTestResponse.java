/*
 * Wraps a server reply carrying a list of UploadedTest entries, on top of the fields inherited
 * from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.UploadedTest;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = StuGetHisUploadTestResponse.class)
public class StuGetHisUploadTestResponse extends BaseCTBResponse {

    /**
     * Null until setDatas runs; getDatas returns this same list reference without copying it.
     */
    private List<UploadedTest> datas;

    public List<UploadedTest> getDatas() {
        return datas;
    }

    public void setDatas(List<UploadedTest> datas) {
        this.datas = datas;
    }
}
