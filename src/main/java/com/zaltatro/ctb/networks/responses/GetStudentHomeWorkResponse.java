/*
 * Holds one HomeWork object in datas, beside the fields inherited from BaseCTBResponse; the class
 * names itself as parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.HomeWork;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStudentHomeWorkResponse.class)
public class GetStudentHomeWorkResponse extends BaseCTBResponse {
    /**
     * Null until set by setDatas.
     */
    private HomeWork datas;

    public HomeWork getDatas() {
        return datas;
    }

    public void setDatas(HomeWork datas) {
        this.datas = datas;
    }
}
