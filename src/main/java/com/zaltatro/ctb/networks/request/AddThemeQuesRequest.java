/*
 * Carries a teacher id, a theme id and a String of question ids for a call to ctbApp/addThemeQues,
 * with CTBParamsBuilder named as the builder and the host left empty.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/addThemeQues?", builder = CTBParamsBuilder.class)
public class AddThemeQuesRequest extends BaseCTBRequest {

    private int teacherId;
    private int themeId;
    /**
     * Kept as one String rather than a list; the setter stores whatever text it is given, so any
     * joining of several ids must be done by the caller.
     */
    private String questionsIds;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getQuestionsIds() {
        return questionsIds;
    }

    public void setQuestionsIds(String questionsIds) {
        this.questionsIds = questionsIds;
    }

    @Override
    public String toString() {
        return "AddThemeQuesRequest{" +
                "teacherId=" + teacherId +
                ", themeId=" + themeId +
                ", questionsIds='" + questionsIds + '\'' +
                "} " + super.toString();
    }
}
