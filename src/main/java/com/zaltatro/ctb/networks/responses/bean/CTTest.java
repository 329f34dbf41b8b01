/*
 * Plain data holder with an integer id and a string cname behind getters and setters, with no
 * validation.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class CTTest {
    private int id;
    private String cname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
