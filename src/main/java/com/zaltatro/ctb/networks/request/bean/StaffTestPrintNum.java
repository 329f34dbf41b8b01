/*
 * Holds print-number data for a staff test: firstNo, num, firstName and nextno, with setters and a
 * debug toString. Only firstNo is numeric. num and nextno are Strings, so any arithmetic on them
 * needs parsing by the caller.
 */
package com.zaltatro.ctb.networks.request.bean;

public class StaffTestPrintNum {
    private int firstNo;
    private String num;
    private String firstName;
    private String nextno;

    public int getFirstNo() {
        return firstNo;
    }

    public void setFirstNo(int firstNo) {
        this.firstNo = firstNo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getNextno() {
        return nextno;
    }

    public void setNextno(String nextno) {
        this.nextno = nextno;
    }

    @Override
    public String toString() {
        // The String fields are wrapped in single quotes, so a null num prints as num='null'.
        return "StaffTestPrintNum{" +
                "firstNo=" + firstNo +
                ", num='" + num + '\'' +
                ", firstName='" + firstName + '\'' +
                ", nextno='" + nextno + '\'' +
                '}';
    }
}
