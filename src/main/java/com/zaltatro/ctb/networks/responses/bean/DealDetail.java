/*
 * Holds the strings tinfo, ttime and tTimeMonth and a boolean display flag, each behind its own
 * accessors.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class DealDetail {
    private String tinfo;
    private String ttime;
    private String tTimeMonth;
    private boolean ifShowDealTime;

    public String getTinfo() {
        return tinfo;
    }

    public void setTinfo(String tinfo) {
        this.tinfo = tinfo;
    }

    public String getTtime() {
        return ttime;
    }

    public void setTtime(String ttime) {
        this.ttime = ttime;
    }

    /**
     * The accessor names keep the field's lowercase t prefix, giving gettTimeMonth and
     * settTimeMonth.
     */
    public String gettTimeMonth() {
        return tTimeMonth;
    }

    public void settTimeMonth(String tTimeMonth) {
        this.tTimeMonth = tTimeMonth;
    }

    public boolean isShowDealTime() {
        return ifShowDealTime;
    }

    /**
     * This overload of isShowDealTime is the setter; the overload with no argument reads the flag.
     */
    public void isShowDealTime(boolean ifShowDealTime) {
        this.ifShowDealTime = ifShowDealTime;
    }
}
