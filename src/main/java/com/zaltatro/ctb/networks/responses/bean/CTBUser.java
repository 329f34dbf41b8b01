/*
 * Plain data holder with an integer id and a string sname behind getters and setters, with no
 * validation.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class CTBUser {
    private int id;
    private String sname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
