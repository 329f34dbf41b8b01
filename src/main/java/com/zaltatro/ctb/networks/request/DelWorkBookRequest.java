/*
 * Carries a student id, a collect type, a work book id and a token for a call to
 * ctbApp/delWorkBook. Like AddWorkBookRequest, whose fields it shares, its annotation gives only
 * the path and CTBParamsBuilder, with no host.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/delWorkBook?" ,builder = CTBParamsBuilder.class)
public class DelWorkBookRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Stored as given with no range check; it reads 0 until setCollectType is called.
     */
    private int collectType;
    private int workBookId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getWorkBookId() {
        return workBookId;
    }

    public void setWorkBookId(int workBookId) {
        this.workBookId = workBookId;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints collectType before workBookId, matching the field order, then the base request's
        // text.
        return "AddWorkBookRequest{" +
                "studentId=" + studentId +
                ", collectType=" + collectType +
                ", workBookId=" + workBookId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
