/*
 * Carries the parameters for the ctbApp/rollcall? endpoint, bound to that path and to
 * CTBParamsBuilder by the xUtils @HttpRequest annotation. The caller supplies a course, the acting
 * user as a type and ID pair, the chosen students and a token. Each setter stores its value
 * without checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 点名接口
 */
@HttpRequest(host = "", path = "ctbApp/rollcall?", builder = CTBParamsBuilder.class)
public class RollCallRequest extends BaseCTBRequest {

    private int courseId;//课程ID
    private int userType;//老师或者学生
    private int userId;//用户ID
    /**
     * All selected students travel in this one String, so the caller joins them before setting it.
     * An unset value is null.
     */
    private String studentIds;
    private String token;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Only studentIds and token are quoted in the output, since they are the only String
        // fields.
        return "RollCallRequest{" +
                "courseId=" + courseId +
                ", userType=" + userType +
                ", userId=" + userId +
                ", studentIds='" + studentIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
