/*
 * Holds the teacher ID and teaching plan ID for the ctbApp/getTeachPlanInfo? request, which
 * fetches plan details; unlike most requests here, it declares no token field of its own.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取教案信息
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getTeachPlanInfo?")
public class GetTeachPlanInfoRequest extends BaseCTBRequest {
    private int teacherId;
    private int    teachplanId;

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

    /**
     * Prints both IDs, for example teacherId=2, teachplanId=40, and then the base class text.
     */
    @Override public String toString() {
        return "GetTeachPlanInfoRequest{" +
                "teacherId=" + teacherId +
                ", teachplanId=" + teachplanId +
                "} " + super.toString();
    }
}
