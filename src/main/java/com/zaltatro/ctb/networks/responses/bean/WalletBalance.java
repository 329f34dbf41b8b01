/*
 * Holds a single integer balance behind a plain getter and setter.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class WalletBalance {
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
