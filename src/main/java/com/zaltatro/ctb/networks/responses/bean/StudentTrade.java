/*
 * Holds two strings, tinfo and ttime, behind plain getters and setters, with no parsing of the
 * time value.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class StudentTrade {
    private String tinfo;
    private String ttime;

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
}
