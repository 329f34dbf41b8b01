/*
 * Carries a student id, a work book id, a collect type and a token for a call to
 * ctbApp/addWorkBook; unlike most of its siblings, the annotation sets no host, only the path and
 * CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(path = "ctbApp/addWorkBook?" ,builder = CTBParamsBuilder.class)
public class AddWorkBookRequest extends BaseCTBRequest {

    private int studentId;
    private int workBookId;
    /**
     * Passed through as given; the class puts no limit on its values, and it reads 0 until
     * setCollectType is called.
     */
    private int collectType;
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
        // Prints the fields in declaration order, then the base request's text.
        return "AddWorkBookRequest{" +
                "studentId=" + studentId +
                ", workBookId=" + workBookId +
                ", collectType=" + collectType +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
