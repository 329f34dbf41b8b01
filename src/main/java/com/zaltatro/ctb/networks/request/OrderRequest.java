/*
 * Holds the values for an order call to ctbApp/order: a student id, a total price, a tcode, a
 * token and the ordered items. The items are kept as one JSON string rather than as a list.
 */
package com.zaltatro.ctb.networks.request;

import com.google.gson.Gson;
import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;
import com.zaltatro.ctb.networks.request.bean.OrderReqDetail;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * Only a path is given, ending in "?", and host is left empty. CTBParamsBuilder is the builder
 * class named to xUtils for this request.
 */
@HttpRequest(host = "", path = "ctbApp/order?", builder = CTBParamsBuilder.class)
public class OrderRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Stays null until setDetail receives a non-empty list.
     */
    private String detail;
    private String tcode;
    private int totalPrice;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Takes a list but stores text, so getDetail returns a String, not the list. A null or empty
     * list returns early and keeps any value set before. A list of two OrderReqDetail items
     * becomes one JSON array string of two objects through Gson.
     */
    public void setDetail(List<OrderReqDetail> detail) {
        if (detail == null || detail.size() < 1)
            return;
        this.detail = new Gson().toJson(detail);
    }

    public String getTcode() {
        return tcode;
    }

    public void setTcode(String tcode) {
        this.tcode = tcode;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints this class's fields first and the superclass's text after them; a null string
        // shows as "null".
        return "OrderRequest{" +
                "studentId=" + studentId +
                ", detail='" + detail + '\'' +
                ", tcode='" + tcode + '\'' +
                ", totalPrice=" + totalPrice +
                ", token=" + token +
                "} " + super.toString();
    }
}
