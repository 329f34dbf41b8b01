/*
 * Carries two strings, type and studentIds, alongside the BaseCTBResponse fields; the annotation
 * names this class as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = PushResponse.class)
public class PushResponse extends BaseCTBResponse {
    /**
     * Both are null until their setters run; studentIds is held as one string, not as a list.
     */
    private String type;
    private String studentIds;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }
}
