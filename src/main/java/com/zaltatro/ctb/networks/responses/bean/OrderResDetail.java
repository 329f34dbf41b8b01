/*
 * Pairs an order-number string with an ArrayList of OrderReqDetail items, so the response reuses
 * the request-side detail type. The setter stores the list reference itself.
 */
package com.zaltatro.ctb.networks.responses.bean;

import com.zaltatro.ctb.networks.request.bean.OrderReqDetail;

import java.util.ArrayList;

public class OrderResDetail {
    private String orderNum;
    private ArrayList<OrderReqDetail> detail;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public ArrayList<OrderReqDetail> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<OrderReqDetail> detail) {
        this.detail = detail;
    }
}
