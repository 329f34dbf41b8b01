/*
 * Holds id, zdschoolId, three time strings, monthlyPrice and daylyTestCount as plain mutable
 * fields, with a getter and setter each and no validation.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class SchoolRoleInfo {


    /**
     * id : 0
     * zdschoolId : 0
     * startTime : ""
     * endTime : ""
     * ctime : ""
     * monthlyPrice : "0"
     * daylyTestCount : 0
     */

    private int id;
    private int zdschoolId;
    /**
     * startTime, endTime and ctime stay unparsed strings; nothing here checks that start comes
     * before end.
     */
    private String startTime;
    private String endTime;
    private String ctime;
    /**
     * monthlyPrice is an int, so it holds whole units only and cannot represent fractions.
     */
    private int monthlyPrice;
    /**
     * Int fields default to 0 when unset.
     */
    private int daylyTestCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getZdschoolId() {
        return zdschoolId;
    }

    public void setZdschoolId(int zdschoolId) {
        this.zdschoolId = zdschoolId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(int monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public int getDaylyTestCount() {
        return daylyTestCount;
    }

    public void setDaylyTestCount(int daylyTestCount) {
        this.daylyTestCount = daylyTestCount;
    }
}
