/*
 * Holds a teacher id, a status and a token for the xUtils request bound to
 * ctbApp/getOneSubjectTask, built through CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取单科任务
 */
@HttpRequest(host = "", path = "ctbApp/getOneSubjectTask?", builder = CTBParamsBuilder.class)
public class GetOneSubjectTaskRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * A bare int with no named values or range check. Left unset it is 0, the same as an explicit
     * setStatus(0).
     */
    private int status;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints teacherId and status bare and the token in quotes, then super.toString().
        return "GetOneSubjectTaskRequest{" +
                "teacherId=" + teacherId +
                ", status=" + status +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
