/*
 * Holds three int counters, days, sign and tdays, as plain mutable fields with a getter and setter
 * each; unset values read as 0.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class SignInfo {

    private int days;
    private int sign;
    private int tdays;

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getTdays() {
        return tdays;
    }

    public void setTdays(int tdays) {
        this.tdays = tdays;
    }
}
