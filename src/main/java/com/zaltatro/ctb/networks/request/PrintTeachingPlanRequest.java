/*
 * Bundles a String of test ids, a course id, a teacher id, ttype and a token for the
 * ctbApp/printTeachingPlan? endpoint. Values go in through setters and come back unchanged through
 * getters. The path and the builder class are fixed by the @HttpRequest annotation on the class.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 教学计划打印接口
 */
@HttpRequest(host = "", path = "ctbApp/printTeachingPlan?", builder = CTBParamsBuilder.class)
public class PrintTeachingPlanRequest extends BaseCTBRequest {

    /**
     * A single String, not a list, so the caller must build the combined value before calling
     * setTestIds. The class does not split or check it.
     */
    private String testIds;
    private int courseId;
    private int teacherId;
    /**
     * Stored as a plain int with no allowed range enforced here; left unset it is 0.
     */
    private int ttype;
    private String token;

    public String getTestIds() {
        return testIds;
    }

    public void setTestIds(String testIds) {
        this.testIds = testIds;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTtype() {
        return ttype;
    }

    public void setTtype(int ttype) {
        this.ttype = ttype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists the five fields in order and ends with super.toString(). The String fields testIds and
     * token are single-quoted; the ints are printed bare.
     */
    @Override
    public String toString() {
        return "PrintTeachingPlanRequest{" +
                "testIds='" + testIds + '\'' +
                ", courseId=" + courseId +
                ", teacherId=" + teacherId +
                ", ttype=" + ttype +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
