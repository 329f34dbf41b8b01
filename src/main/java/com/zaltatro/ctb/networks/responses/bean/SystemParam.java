/*
 * Data holder for one parameter row: integer id and rank, and the strings skey, svalue and
 * scomment, all through plain accessors.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class SystemParam {
    private int id;
    private String skey;
    /**
     * This class stores svalue only as a string and converts it to no other type.
     */
    private String svalue;
    private String scomment;
    /**
     * rank is a plain int, and nothing in this class sorts by it.
     */
    private int rank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkey() {
        return skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public String getSvalue() {
        return svalue;
    }

    public void setSvalue(String svalue) {
        this.svalue = svalue;
    }

    public String getScomment() {
        return scomment;
    }

    public void setScomment(String scomment) {
        this.scomment = scomment;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
