/*
 * Carries a single ClientVersion in datas on top of the BaseCTBResponse members, with this class
 * as its xUtils parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.ClientVersion;

import org.xutils.http.annotation.HttpResponse;

/**
 * app版本信息 bean.
 */
@HttpResponse(parser = ClientVersionResponse.class)
public class ClientVersionResponse extends BaseCTBResponse {
    /**
     * This field is null when nothing has set it, so check it before reading the version.
     */
    private ClientVersion datas;

    public ClientVersion getDatas() {
        return datas;
    }

    public void setDatas(ClientVersion datas) {
        this.datas = datas;
    }
}
