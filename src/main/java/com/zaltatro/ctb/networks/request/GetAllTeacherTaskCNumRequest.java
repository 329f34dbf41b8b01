/*
 * Sends teacherId, queryType and token to ctbApp/getAllTeacherTaskCNum.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 班级的各个学生数量和信息
 */
@HttpRequest(host = "", path = "ctbApp/getAllTeacherTaskCNum?", builder = CTBParamsBuilder.class)
public class GetAllTeacherTaskCNumRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * queryType is a plain int with no constants defined here, so its allowed values are set
     * outside this class.
     */
    private int queryType;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * With teacherId 3 and queryType 1 set, the output reads
     * GetAllTeacherTaskCNumRequest{teacherId=3, queryType=1, token='null'} followed by the base
     * text.
     */
    @Override
    public String toString() {
        return "GetAllTeacherTaskCNumRequest{" +
                "teacherId=" + teacherId +
                ", queryType=" + queryType +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
