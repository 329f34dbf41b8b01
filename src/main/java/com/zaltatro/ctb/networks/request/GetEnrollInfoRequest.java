/*
 * Holds user, enroll and aid ids plus a token for a request on the ctbOA/getEnrollInfo path, with
 * CTBParamsBuilder as the annotated builder. It is one of the requests here under ctbOA rather
 * than ctbApp.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取标准信息，活动、选项班、非选项班
 */
@HttpRequest(host = "", path = "ctbOA/getEnrollInfo?", builder = CTBParamsBuilder.class)
public class GetEnrollInfoRequest extends BaseCTBRequest {

    private int userId;//用户ID,审核员工工号
    private int enrollId;//报名ID
    /**
     * aid is an int like the other ids, and it reads 0 until setAid is called.
     */
    private int aid;//审核ID
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(int enrollId) {
        this.enrollId = enrollId;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // For userId 1, enrollId 2 and aid 3, this begins "GetEnrollInfoRequest{userId=1,
        // enrollId=2, aid=3, token=" followed by the quoted token.
        return "GetEnrollInfoRequest{" +
                "userId=" + userId +
                ", enrollId=" + enrollId +
                ", aid=" + aid +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
