/*
 * Holds a single int balance beside the BaseCTBResponse fields; the annotation names this class as
 * parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = RechargeResponse.class)
public class RechargeResponse extends BaseCTBResponse {
    /**
     * Reads 0 until setBalance is called, so an unset balance looks like zero.
     */
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
