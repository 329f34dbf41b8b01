/*
 * Response carrying a list of SchoolInfo items in datas, null until set. The annotation names this
 * class as parser, so parsing comes from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetSchoolListResponse.class)
public class GetSchoolListResponse extends BaseCTBResponse {
    private List<SchoolInfo> datas;

    public List<SchoolInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<SchoolInfo> datas) {
        this.datas = datas;
    }
}
