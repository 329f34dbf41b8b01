/*
 * Holds a student id, a goods id and a token for the "ctbApp/sc/exchangebusiness?" call, which
 * CTBParamsBuilder turns into a request under the xUtils annotation. Ids default to 0 and the
 * token to null until set.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/sc/exchangebusiness?"
)
public class SCExchangeBusinessRequest extends BaseCTBRequest {
    private int studentId;
    /**
     * The id of the item to exchange; it is passed through as is.
     */
    private int goodsId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the three fields, then appends the base class text.
        return "SCExchangeBusinessRequest{" +
                "studentId=" + studentId +
                ", goodsId=" + goodsId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
