/*
 * Response whose datas is one SchoolInfo object, null until set. The annotation names this class
 * as parser, so parsing relies on BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SchoolInfo;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetSchoolInfoResponse.class)
public class GetSchoolInfoResponse extends BaseCTBResponse {
    private SchoolInfo datas;

    public SchoolInfo getDatas() {
        return datas;
    }

    public void setDatas(SchoolInfo datas) {
        this.datas = datas;
    }
}
