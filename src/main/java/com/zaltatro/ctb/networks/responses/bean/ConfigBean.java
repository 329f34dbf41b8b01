/*
 * Holds one pair of strings, akey and avalue, behind plain getters and setters; either stays null
 * if it is never set.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class ConfigBean {
    private String akey;
    private String avalue;

    public String getAkey() {
        return akey;
    }

    public void setAkey(String akey) {
        this.akey = akey;
    }

    public String getAvalue() {
        return avalue;
    }

    public void setAvalue(String avalue) {
        this.avalue = avalue;
    }
}
