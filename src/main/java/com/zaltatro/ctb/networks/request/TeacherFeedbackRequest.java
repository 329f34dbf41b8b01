/*
 * Holds teacher feedback for path ctbApp/teacherFeedback: the teacher id, a type, the content text
 * and a token. Values are stored as given and built into a request by CTBParamsBuilder, named in
 * the annotation.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师反馈
 */
@HttpRequest(host = "", path = "ctbApp/teacherFeedback?", builder = CTBParamsBuilder.class)
public class TeacherFeedbackRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * A String here, where the type field of StaffLoginRequest is an int, so callers pass its text
     * as is.
     */
    private String type;
    /**
     * Free text; null is kept and prints as null.
     */
    private String content;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TeacherFeedbackRequest{" +
                "teacherId=" + teacherId +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
