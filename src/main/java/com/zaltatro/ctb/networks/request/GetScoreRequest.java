/*
 * Holds a student id and token for one call to ctbApp/sc/getScore?, one of the requests under the
 * sc prefix. The annotation pairs the path with CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取积分
 */
@HttpRequest(host = "", path = "ctbApp/sc/getScore?", builder = CTBParamsBuilder.class)
public class GetScoreRequest extends BaseCTBRequest {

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

    @Override
    public String toString() {
        // A studentId that was never set prints as 0 here, not as null.
        return "GetScoreRequest{" +
                "studentId=" + studentId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
