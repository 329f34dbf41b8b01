/*
 * Wraps a BaseCTBResponse that carries three int counters instead of a bean payload, and the
 * annotation names this same class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetICodeRegCountResponse.class)
public class GetICodeRegCountResponse extends BaseCTBResponse {
    /**
     * Unlike its siblings, datas here is a primitive int, and it and the two counters below read 0
     * until set, so a real count of 0 cannot be told apart from a value that was never set.
     */
    private int datas;
    private int surplusCount;
    private int exchangeCount;

    public void setDatas(int datas) {
        this.datas = datas;
    }

    public int getDatas() {
        return datas;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setExchangeCount(int exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public int getExchangeCount() {
        return exchangeCount;
    }
}
