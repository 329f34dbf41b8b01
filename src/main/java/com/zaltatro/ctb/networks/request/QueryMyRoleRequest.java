/*
 * Sends a student id and a token to the ctbApp/queryMyRole? endpoint. These are its only fields,
 * set and read through plain accessors. The annotation supplies the path and the CTBParamsBuilder
 * builder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询角色列表
 */
@HttpRequest(host = "", path = "ctbApp/queryMyRole?", builder = CTBParamsBuilder.class)
public class QueryMyRoleRequest extends BaseCTBRequest {

    private int studentId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints studentId and a single-quoted token, then appends super.toString().
     */
    @Override
    public String toString() {
        return "QueryMyRoleRequest{" +
                "studentId=" + studentId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
