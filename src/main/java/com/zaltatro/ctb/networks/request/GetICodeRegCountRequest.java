/*
 * Holds a student id, an icode string and a token for the xUtils request bound to
 * ctbApp/getICodeRegCount, whose parameters CTBParamsBuilder is named to build. Fields start at 0
 * or null and change only through the setters.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取ICode注册数量接口
 */
@HttpRequest(host = "", path = "ctbApp/getICodeRegCount?", builder = CTBParamsBuilder.class)
public class GetICodeRegCountRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Kept as a String, so an empty value and null are distinct states, and setIcode stores either
     * without complaint.
     */
    private String icode;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // A null icode prints as icode='null', since string concatenation turns null into that
        // text.
        return "GetICodeRegCountRequest{" +
                "studentId=" + studentId +
                ", icode='" + icode + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
