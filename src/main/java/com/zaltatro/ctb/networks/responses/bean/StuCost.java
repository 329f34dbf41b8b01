/*
 * Plain holder for one student's cost record, with no logic beyond getters and setters. It carries
 * identifiers, a name, a double balance, whole-number consumption, coupon and total-balance
 * figures, a time string and a balanceMd5 string.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class StuCost {

    private int id;
    private int stuId;
    private String stuName;
    /**
     * balance is a double while totalBalance and realConsume are ints, so code that combines them
     * mixes floating-point and integer arithmetic.
     */
    private double balance;
    private int realConsume;
    private String ttime;
    private int coupon;
    private int totalBalance;
    /**
     * Stored and returned exactly as set. Nothing in this class computes it or checks it against
     * balance.
     */
    private String balanceMd5;

    public int getId(){
        return id;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getStuId(){
        return stuId;
    }

    public void setStuId(int stuId){
        this.stuId = stuId;
    }

    public String getStuName(){
        return stuName;
    }

    public void setStuName(String stuName){
        this.stuName = stuName;
    }

    public double getBalance(){
        return balance;
    }

    public void setBalance(double balance){
        this.balance = balance;
    }

    public int getRealConsume(){
        return realConsume;
    }

    public void setRealConsume(int realConsume){
        this.realConsume = realConsume;
    }

    public String getTtime(){
        return ttime;
    }

    public void setTtime(String ttime){
        this.ttime = ttime;
    }

    public int getCoupon(){
        return coupon;
    }

    public void setCoupon(int coupon){
        this.coupon = coupon;
    }

    public int getTotalBalance(){
        return totalBalance;
    }

    public void setTotalBalance(int totalBalance){
        this.totalBalance = totalBalance;
    }

    public String getBalanceMd5(){
        return balanceMd5;
    }

    public void setBalanceMd5(String balanceMd5){
        this.balanceMd5 = balanceMd5;
    }
}
