/*
 * Holds the student, subject, school and token values for one call to ctbApp/getPreviewTestList?,
 * with the annotation tying that path to CTBParamsBuilder. Fields start at 0 or null and change
 * only through the setters.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取预览试卷列表
 */
@HttpRequest(host = "", path = "ctbApp/getPreviewTestList?", builder = CTBParamsBuilder.class)
public class GetPreviewTestListRequest extends BaseCTBRequest {

    private int studentId;
    private int subject;
    /**
     * An int here, unlike the String schoolId in GetPosterRequest, so a caller holding the id as
     * text must parse it first.
     */
    private int schoolId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Wraps token in single quotes like the other strings and appends the base class's own
        // toString after a space.
        return "GetPreviewTestListRequest{" +
                "studentId=" + studentId +
                ", subject=" + subject +
                ", schoolId=" + schoolId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
