/*
 * Carries the bound schools as a list of SchoolInfo, and stays null until it is set. The
 * annotation makes this class its own xUtils response parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

//查询绑定的学校

@HttpResponse(parser = QueryBindSchoolsResponse.class)
public class QueryBindSchoolsResponse extends BaseCTBResponse {

    private List<SchoolInfo> datas;

    public List<SchoolInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<SchoolInfo> datas) {
        this.datas = datas;
    }
}
