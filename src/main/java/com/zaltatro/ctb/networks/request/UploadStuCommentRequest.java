/*
 * Holds the parameters for uploading a comment on a student: teacher, student and course ids, the
 * comment text and a token. The class annotation maps it to ctbApp/uploadStuComment? with an empty
 * host, so CTBParamsBuilder decides the final address. Every field starts at its Java default (0
 * or null) until its setter is called, and no value is checked before sending.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 上传学生评语
 */
@HttpRequest(host = "", path = "ctbApp/uploadStuComment?", builder = CTBParamsBuilder.class)
public class UploadStuCommentRequest extends BaseCTBRequest {

    private int teacherId;
    private int studentId;
    private int courseId;
    private String content;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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
        // Text fields are wrapped in single quotes and ints are not, then BaseCTBRequest's own
        // string follows.
        return "UploadStuCommentRequest{" +
                "teacherId=" + teacherId +
                ", studentId=" + studentId +
                ", courseId=" + courseId +
                ", content='" + content + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
