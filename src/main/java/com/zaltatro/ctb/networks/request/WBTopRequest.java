/*
 * Holds the request parameters for the ctbApp/wbTop endpoint and is built through CTBParamsBuilder
 * like the other CTB requests. It carries a student id, a workbook id, a collect type and a token.
 * These sit beside the common values that BaseCTBRequest fills in at construction.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/wbTop?")
public class WBTopRequest extends BaseCTBRequest {
    /**
     * 学生Id
     */
    private int studentId;
    /**
     * 变通本Id
     */
    private int workBookId;
    /**
     * Any int is accepted here, since nothing limits its values, and it stays 0 until it is set.
     */
    private int collectType;
    /**
     * The token is set on each request through this field, because BaseCTBRequest declares no
     * token field.
     */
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
        // Ends with super.toString(), so the output also includes the BaseCTBRequest header
        // fields.
        return "WBTopRequest{" +
                "studentId=" + studentId +
                ", workBookId='" + workBookId + '\'' +
                ", collectType='" + collectType + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
