/*
 * Carries a teacher id, a teach plan id and a String of question ids for a call to
 * ctbApp/delTeachPlanQue; it has no token field of its own.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/delTeachPlanQue?", builder = CTBParamsBuilder.class)
public class DelTeachPlanQueRequest extends BaseCTBRequest {

    private int teacherId;
    private int teachplanId;
    /**
     * Stored as one String exactly as given; the class does no splitting or checking of the ids in
     * it.
     */
    private String questionsId;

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

    public String getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(String questionsId) {
        this.questionsId = questionsId;
    }

    @Override
    public String toString() {
        // Prints questionsId without quotes, then the base request's text.
        return "DelTeachPlanQueRequest{" +
                "teacherId=" + teacherId +
                ", teachplanId=" + teachplanId +
                ", questionsId=" + questionsId +
                "} " + super.toString();
    }
}
