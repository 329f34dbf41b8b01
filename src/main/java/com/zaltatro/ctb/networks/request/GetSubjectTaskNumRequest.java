/*
 * Holds a teacher id, a task status and a token for one call to ctbApp/getSubjectTaskNum?, with
 * CTBParamsBuilder set by the annotation.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 各个班级科目总数
 */
@HttpRequest(host = "", path = "ctbApp/getSubjectTaskNum?", builder = CTBParamsBuilder.class)
public class GetSubjectTaskNumRequest extends BaseCTBRequest {

    private int teacherId;//老师Id
    /**
     * No check is made here, and an unset status stays 0, so in this object an unset status and an
     * explicit 0 look the same.
     */
    private int status;//任务状态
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
        return "GetSubjectTaskNumRequest{" +
                "teacherId=" + teacherId +
                ", status=" + status +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
