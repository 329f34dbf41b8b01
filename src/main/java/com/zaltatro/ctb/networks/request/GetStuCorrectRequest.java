/*
 * Holds a student id, a time window and a token for one call to ctbApp/getStuCorrect?, with the
 * annotation naming CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取学生判对题目接口
 */
@HttpRequest(host = "", path = "ctbApp/getStuCorrect?", builder = CTBParamsBuilder.class)
public class GetStuCorrectRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Start and end are plain Strings with no format or order check here, so an end before the
     * start is carried as given.
     */
    private String startTime;
    private String endTime;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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
        // Both times print in quotes, so an unset one shows as 'null'.
        return "GetStuCorrectRequest{" +
                "studentId=" + studentId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
