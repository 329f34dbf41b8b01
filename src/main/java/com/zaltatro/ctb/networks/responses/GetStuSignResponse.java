/*
 * Holds one SignInfo object in datas, next to the inherited BaseCTBResponse fields; this class is
 * its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SignInfo;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetStuSignResponse.class)
public class GetStuSignResponse extends BaseCTBResponse {
    /**
     * Null until setDatas assigns a value.
     */
    private SignInfo datas;

    public SignInfo getDatas() {
        return datas;
    }

    public void setDatas(SignInfo datas) {
        this.datas = datas;
    }
}
