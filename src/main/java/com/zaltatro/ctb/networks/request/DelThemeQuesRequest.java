/*
 * Carries a teacher id, a theme id and a String of question ids for a call to ctbApp/delThemeQues,
 * the same fields AddThemeQuesRequest uses for ctbApp/addThemeQues.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/delThemeQues?", builder = CTBParamsBuilder.class)
public class DelThemeQuesRequest extends BaseCTBRequest{

    private int teacherId;
    private int themeId;
    /**
     * One String holding the ids as the caller wrote them; nothing here splits, trims or checks
     * it.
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
        // Prints the ids string in quotes, followed by the base request's text.
        return "DelThemeQuesRequest{" +
                "teacherId=" + teacherId +
                ", themeId=" + themeId +
                ", questionsIds='" + questionsIds + '\'' +
                "} " + super.toString();
    }
}
