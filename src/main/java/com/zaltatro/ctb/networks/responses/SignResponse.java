/*
 * Wraps a server reply whose payload is one SignInfo object, plus BaseCTBResponse fields.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.SignInfo;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = SignResponse.class)
public class SignResponse extends BaseCTBResponse {


    /**
     * A single object, not a list; null until setDatas runs.
     */
    private SignInfo datas;

    public SignInfo getDatas() {
        return datas;
    }

    public void setDatas(SignInfo datas) {
        this.datas = datas;
    }
}
