/*
 * Holds the teacher ID, course type and token for the ctbApp/getCurrentCourse? request, which
 * deals with the current lesson; each value is set and read through its own accessor pair.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *
 * 维护当前课次
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getCurrentCourse?")
public class GetCurrentCourseRequest extends BaseCTBRequest {

    private int    teacherId;
    private int    coursetype;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getCoursetype() {
        return coursetype;
    }

    public void setCoursetype(int coursetype) {
        this.coursetype = coursetype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Builds the text from this class's three fields only and does not append super.toString();
     * teacherId 4 with an unset token ends in token='null'}.
     */
    @Override public String toString() {
        return "GetCurrentCourseRequest{" +
                "teacherId=" + teacherId +
                "coursetype=" + coursetype +
                ", token='" + token + '\'' +
                '}';
    }
}
