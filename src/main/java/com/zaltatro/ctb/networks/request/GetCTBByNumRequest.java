/*
 * Carries a CTB number string, a student id, a query type and a token for a call to
 * ctbApp/getCTBbyNum, with CTBParamsBuilder named as the builder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getCTBbyNum?")
public class GetCTBByNumRequest extends BaseCTBRequest {

    private String CTBNum;
    private int studentID;
    /**
     * Stored with no check against a set of allowed values; it reads 0 until setQueryType is
     * called.
     */
    private int queryType;
    private String token;

    public String getCTBNum() {
        return CTBNum;
    }

    public void setCTBNum(String CTBNum) {
        this.CTBNum = CTBNum;
    }

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Puts the base request's text first and prints the Strings without quotes, so unset ones
        // show as null.
        return super.toString() + "GetCTBByNumRequest{" +
                "CTBNum=" + CTBNum +
                ", studentID=" + studentID +
                ", queryType=" + queryType +
                ", token=" + token +
                '}';
    }
}
