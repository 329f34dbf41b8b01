/*
 * Sends a withdrawal application for a student to ctbApp/cashApply, with the amount and a token.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 提现申请
 */
@HttpRequest(host = "", path = "ctbApp/cashApply?", builder = CTBParamsBuilder.class)
public class CashApplyRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * amount is an int, so a fractional sum cannot be expressed. The unit is not fixed in this
     * class, and no range or sign check is made.
     */
    private int amount;//提现金额
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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
        return "CashApplyRequest{" +
                "studentId=" + studentId +
                ", amount=" + amount +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
