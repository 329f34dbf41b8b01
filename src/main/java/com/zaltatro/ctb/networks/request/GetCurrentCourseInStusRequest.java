/*
 * Holds only a teacher id for a request on the ctbApp/getCurrentCourseInStus path, with
 * CTBParamsBuilder as the annotated builder. Unlike most requests here, it declares no token
 * field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取学生的当前课程
 */
@HttpRequest(host = "", path = "ctbApp/getCurrentCourseInStus?", builder = CTBParamsBuilder.class)
public class GetCurrentCourseInStusRequest extends BaseCTBRequest {

    private int teacherId;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public String toString() {
        // For teacherId 6, this gives "GetCurrentCourseInStusRequest{teacherId=6} " followed by
        // the base class's text.
        return "GetCurrentCourseInStusRequest{" +
                "teacherId=" + teacherId +
                "} " + super.toString();
    }
}
