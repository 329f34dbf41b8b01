/*
 * Holds balance and coupon as doubles and consumeTotal and preConsumeTotal as strings, each behind
 * plain accessors.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class STYDTConsume {
    /**
     * Doubles carry binary rounding, so 0.1 plus 0.2 comes out as 0.30000000000000004. The two
     * totals are strings, and this class never parses them.
     */
    private double balance;
    private double coupon;
    private String consumeTotal;
    private String preConsumeTotal;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public String getConsumeTotal() {
        return consumeTotal;
    }

    public void setConsumeTotal(String consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public String getPreConsumeTotal() {
        return preConsumeTotal;
    }

    public void setPreConsumeTotal(String preConsumeTotal) {
        this.preConsumeTotal = preConsumeTotal;
    }
}
