/*
 * Carries the result of a balance query as one WalletBalance object. The annotation makes this
 * class its own xUtils response parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.WalletBalance;

import org.xutils.http.annotation.HttpResponse;

//查询余额

@HttpResponse(parser = QueryBalanceResponse.class)
public class QueryBalanceResponse extends BaseCTBResponse {

    private WalletBalance datas;

    public WalletBalance getDatas() {
        return datas;
    }

    public void setDatas(WalletBalance datas) {
        this.datas = datas;
    }
}
