/*
 * Holds the two int parameters for the ctbApp/queryStudentCTBByCourse? endpoint. The xUtils
 * @HttpRequest annotation binds the class to that path and names CTBParamsBuilder as its builder.
 * BaseCTBRequest supplies the shared parent state.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 打印差题本
 */
@HttpRequest(host = "", path = "ctbApp/queryStudentCTBByCourse?", builder = CTBParamsBuilder.class)
public class QueryStudentCTBByCourseRequest extends BaseCTBRequest {

    private int teacherId;//老师Id
    private int courseId;//课程Id

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public String toString() {
        // With teacherId 3 and courseId 8 this yields QueryStudentCTBByCourseRequest{teacherId=3,
        // courseId=8}, then a space and the parent's toString.
        return "QueryStudentCTBByCourseRequest{" +
                "teacherId=" + teacherId +
                ", courseId=" + courseId +
                "} " + super.toString();
    }
}
