/*
 * Carries a studentID string on top of BaseCTBResponse; the class names itself as its parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = RegStudentResponse.class)
public class RegStudentResponse extends BaseCTBResponse {
    /**
     * Held as a String, unlike the int ids elsewhere; null until set.
     */
    private String studentID;

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }
}
