/*
 * Carries just a teacher id and a teach plan id for a call to ctbApp/delTeachPlan, linked to
 * CTBParamsBuilder by the annotation; both ints read 0 until their setters run.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/delTeachPlan?", builder = CTBParamsBuilder.class)
public class DelTeachPlanRequest extends BaseCTBRequest {

    private int teacherId;
    private int teachplanId;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeachplanId() {
        return teachplanId;
    }

    public void setTeachplanId(int teachplanId) {
        this.teachplanId = teachplanId;
    }

    @Override
    public String toString() {
        // Prints both ids, then appends the base request's text after the closing brace.
        return "DelTeachPlanRequest{" +
                "teacherId=" + teacherId +
                ", teachplanId=" + teachplanId +
                "} " + super.toString();
    }
}
