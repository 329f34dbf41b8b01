/*
 * Sends a staff id and a token to the ctbApp/querybindSchools? endpoint. Note the lower-case b in
 * the path, unlike the class name. Both values are stored exactly as set.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询绑定的中小列表
 */
@HttpRequest(host = "", path = "ctbApp/querybindSchools?", builder = CTBParamsBuilder.class)
public class QueryBindSchoolsRequest extends BaseCTBRequest {

    private int staffId;//员工号
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints staffId and a single-quoted token, then super.toString().
     */
    @Override
    public String toString() {
        return "QueryBindSchoolsRequest{" +
                "staffId=" + staffId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
