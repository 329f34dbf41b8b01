/*
 * Carries a student id, a payment channel, an order number and a token for ctbApp/pay, with
 * CTBParamsBuilder named in the @HttpRequest annotation as the builder. It only stores and returns
 * these values.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 支付
 */
@HttpRequest(host = "", path = "ctbApp/pay?", builder = CTBParamsBuilder.class)
public class PayRequest extends BaseCTBRequest {

    private int studentId;//学生id
    /**
     * payType is a String rather than an int, so the channel is passed as text, and nothing here
     * restricts it to the listed values.
     */
    private String payType;//支付渠道,1:校通宝支付宝,2:校通宝微信
    /**
     * orderNum is kept as text and passed through unchanged, so no length or format is checked
     * here.
     */
    private String orderNum;//商户订单号
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PayRequest{" +
                "studentId=" + studentId +
                ", payType='" + payType + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
