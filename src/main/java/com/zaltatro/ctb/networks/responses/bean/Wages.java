/*
 * Holds a total in totleWages and a list of Income records in datas, with plain getters and
 * setters and no computation linking the two.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.List;

public class Wages {
    private int totleWages;
    private List<Income> datas;


    public int getTotleWages() {
        return totleWages;
    }

    public void setTotleWages(int totleWages) {
        this.totleWages = totleWages;
    }

    public List<Income> getDatas() {
        return datas;
    }

    public void setDatas(List<Income> datas) {
        this.datas = datas;
    }
}
