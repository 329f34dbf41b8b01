/*
 * Holds just a teacher id and a token for the getUntreatedMsgCount path, with CTBParamsBuilder
 * named to build the call. There are no paging or filter fields.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 首页获取未处理消息数量
 */
@HttpRequest(host = "", path = "ctbApp/getUntreatedMsgCount?", builder = CTBParamsBuilder.class)
public class GetUntreatedMsgCountRequest extends BaseCTBRequest {

    /**
     * The teacher id defaults to 0 and the token to null until their setters run.
     */
    private int teacherId;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetUntreatedMsgCountRequest{" +
                "teacherId=" + teacherId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
