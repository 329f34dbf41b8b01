/*
 * Holds a teacher id, a teachplan id and an isPrintAnswer int for the ctbApp/printTeachingPlanById
 * call, through plain accessors.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 备课
 */
@HttpRequest(host = "", path = "ctbApp/printTeachingPlanById?", builder = CTBParamsBuilder.class)
public class PrintTeachingPlanByIdRequest extends BaseCTBRequest {

    /**
     * Unlike most sibling requests, this class declares no token field. It carries only these
     * three ints, each 0 until set.
     */
    private int teacherId;
    private int teachplanId;
    private int isPrintAnswer;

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

    public int getIsPrintAnswer() {
        return isPrintAnswer;
    }

    public void setIsPrintAnswer(int isPrintAnswer) {
        this.isPrintAnswer = isPrintAnswer;
    }

    @Override
    public String toString() {
        // Prints the three ints, then appends the superclass's toString.
        return "PrintTeachingPlanByIdRequest{" +
                "teacherId=" + teacherId +
                ", teachplanId=" + teachplanId +
                ", isPrintAnswer=" + isPrintAnswer +
                "} " + super.toString();
    }
}
