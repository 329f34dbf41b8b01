/*
 * Holds the reltestId and token for the ctbApp/getStudentsByReltestId? request, each behind a
 * getter and setter; reltestId reads 0 and token reads null until they are set.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取考试信息列表
 */

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getStudentsByReltestId?")
public class GetStudentsByReltestIdRequest extends BaseCTBRequest {
    private int    reltestId;
    private String token;

    public int getReltestId() {
        return reltestId;
    }

    public void setReltestId(int reltestId) {
        this.reltestId = reltestId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    /**
     * With reltestId 21 and token unset, the text starts
     * GetStudentsByReltestIdRequest{reltestId=21, token='null'} and the base class string follows.
     */
    @Override public String toString() {
        return "GetStudentsByReltestIdRequest{" +
                "reltestId=" + reltestId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
