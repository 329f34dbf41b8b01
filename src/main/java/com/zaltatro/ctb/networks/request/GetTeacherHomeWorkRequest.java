/*
 * Identifies one homework of one teacher for the getTeacherHomeWork path, using int ids and a
 * token. The @HttpRequest annotation routes its building through CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取老师某一次作业详情
 */
@HttpRequest(host = "", path = "ctbApp/getTeacherHomeWork?", builder = CTBParamsBuilder.class)
public class GetTeacherHomeWorkRequest extends BaseCTBRequest {

    /**
     * Both ids stay 0 until their setters run. No check stops a request that has a 0 id.
     */
    private int homeworkID;//作业id
    private int teacherID;//老师id
    private String token;

    public int getHomeworkID() {
        return homeworkID;
    }

    public void setHomeworkID(int homeworkID) {
        this.homeworkID = homeworkID;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // With homeworkID 12, teacherID 3 and no token set, the text begins
        // GetTeacherHomeWorkRequest{homeworkID=12, teacherID=3, token='null'}.
        return "GetTeacherHomeWorkRequest{" +
                "homeworkID=" + homeworkID +
                ", teacherID=" + teacherID +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
