/*
 * Sends teacher, course and teach-plan ids plus a planName to ctbApp/cloneTeachPlan. No token is
 * carried by this class's own fields.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师克隆自己的教案
 */
@HttpRequest(host = "", path = "ctbApp/cloneTeachPlan?", builder = CTBParamsBuilder.class)
public class CloneTeachPlanRequest extends BaseCTBRequest {

    private int teacherId;
    private int courseId;
    private int teachplanId;
    /**
     * planName is passed through as set; a null name is neither replaced nor rejected here.
     */
    private String planName;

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

    public int getTeachplanId() {
        return teachplanId;
    }

    public void setTeachplanId(int teachplanId) {
        this.teachplanId = teachplanId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * A fresh object prints teacherId=0, courseId=0, teachplanId=0 and planName='null' before the
     * base class text.
     */
    @Override
    public String toString() {
        return "CloneTeachPlanRequest{" +
                "teacherId=" + teacherId +
                ", courseId=" + courseId +
                ", teachplanId=" + teachplanId +
                ", planName='" + planName + '\'' +
                "} " + super.toString();
    }
}
