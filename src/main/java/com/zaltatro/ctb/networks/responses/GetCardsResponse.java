/*
 * Wraps a BaseCTBResponse carrying one RedPackage object rather than a list, and the annotation
 * names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.RedPackage;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetCardsResponse.class)
public class GetCardsResponse extends BaseCTBResponse {

    /**
     * Starts as null until assigned, so read it only after a null check.
     */
    private RedPackage datas;

    public RedPackage getDatas() {
        return datas;
    }

    public void setDatas(RedPackage datas) {
        this.datas = datas;
    }
}
