/*
 * Carries a questionId string and an int checkTag, next to the BaseCTBResponse fields; this class
 * names itself as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = UpdateTeacherCheckTagResponse.class)
public class UpdateTeacherCheckTagResponse extends BaseCTBResponse {
    /**
     * Kept as a String, not an int; null until setQuestionId runs.
     */
    private String questionId;
    /**
     * Defaults to 0 until set, so 0 is ambiguous between an unset value and a real zero.
     */
    private int checkTag;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getCheckTag() {
        return checkTag;
    }

    public void setCheckTag(int checkTag) {
        this.checkTag = checkTag;
    }
}
