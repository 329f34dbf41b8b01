/*
 * Response whose datas is a single SchoolRoleInfo object, null until set. The annotation names
 * this class as parser, leaving parsing to BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SchoolRoleInfo;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetSchoolRoleInfoResponse.class)
public class GetSchoolRoleInfoResponse extends BaseCTBResponse {
    private SchoolRoleInfo datas;

    public SchoolRoleInfo getDatas() {
        return datas;
    }

    public void setDatas(SchoolRoleInfo datas) {
        this.datas = datas;
    }
}
