/*
 * Carries a student id, a String of good ids and a token for a call to ctbApp/sc/exchangebusiness,
 * a path one level deeper than its siblings under ctbApp.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/sc/exchangebusiness?")
public class ExchangeBusinessRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Held as one String exactly as given; any joining of several ids is left to the caller.
     */
    private String goodIds;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getGoodIds() {
        return goodIds;
    }

    public void setGoodIds(String goodIds) {
        this.goodIds = goodIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the fields first, then the base request's text.
        return "ExchangeBusinessRequest{" +
                "studentId=" + studentId +
                ", goodIds='" + goodIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
