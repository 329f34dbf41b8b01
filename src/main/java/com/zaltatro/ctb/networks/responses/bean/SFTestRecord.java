/*
 * Holds one test record (a score, a name and a date string) as plain mutable fields, with a getter
 * and setter for each and no validation.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class SFTestRecord {

    /**
     * socre : 成绩
     * name : 测验名称
     * fdate : 日期
     */

    private int socre;
    private String name;
    private String fdate;

    public int getSocre() {
        return socre;
    }

    public void setSocre(int socre) {
        this.socre = socre;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
