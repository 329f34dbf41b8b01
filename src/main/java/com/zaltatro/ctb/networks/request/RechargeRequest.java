/*
 * Carries the parameters of a recharge call for one student to the "ctbApp/sc/recharge?" path;
 * CTBParamsBuilder, named in the xUtils annotation, turns the request into the HTTP call. Callers
 * fill the fields through the setters before the request is sent, and nothing in this class
 * validates or combines them.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/sc/recharge?"
)
public class RechargeRequest extends BaseCTBRequest {
    private int studentId;
    /**
     * Sent as a plain int; nothing here ties its value to amount or limits it to 0 and 1.
     */
    private int isAll;
    /**
     * Whole units only, since it is an int; it stays 0 if never set.
     */
    private int amount;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists this class's fields first and then appends the base class's own text after the
        // closing brace.
        return "RechargeRequest{" +
                "studentId=" + studentId +
                ", isAll=" + isAll +
                ", amount=" + amount +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
