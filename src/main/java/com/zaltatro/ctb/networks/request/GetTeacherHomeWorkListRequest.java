/*
 * Holds a teacher id, a start time, an end time and a token for the getTeacherHomeWorkList path.
 * CTBParamsBuilder is named to build the call from these fields.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据时间段获取老师下的作业列表
 */
@HttpRequest(host = "", path = "ctbApp/getTeacherHomeWorkList?", builder = CTBParamsBuilder.class)
public class GetTeacherHomeWorkListRequest extends BaseCTBRequest {

    /**
     * Spelled teacherID with a capital ID here, while several sibling requests use teacherId. The
     * getter and setter follow this spelling.
     */
    private int teacherID;//老师id
    /**
     * Both times are plain strings with no format or order check, so a start later than the end is
     * kept as given.
     */
    private String startTime;//年月
    private String endTime;//年月
    private String token;

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetTeacherHomeWorkListRequest{" +
                "teacherID=" + teacherID +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
