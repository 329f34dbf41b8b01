/*
 * Holds the values for the ctbApp/printByQids call: a student id, a squeId and a qids string, a
 * subject, a teacher type, a teacher id and a token. Every field is set and read through a plain
 * getter and setter pair, and nothing here checks or converts the values.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * Same annotation shape as the sibling request classes: empty host, a path ending in "?", and
 * CTBParamsBuilder as the builder.
 */
@HttpRequest(host = "", path = "ctbApp/printByQids?", builder = CTBParamsBuilder.class)
public class PrintByQidsRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * squeId and qids are both free text and are stored exactly as passed; no format is checked
     * here.
     */
    private String squeId;
    private String qids;
    /**
     * The int fields start at 0, so an unset subject, teacherType or teacherId reads as 0.
     */
    private int subject;
    private int teacherType;
    private int teacherId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getSqueId() {
        return squeId;
    }

    public void setSqueId(String squeId) {
        this.squeId = squeId;
    }

    public String getQids() {
        return qids;
    }

    public void setQids(String qids) {
        this.qids = qids;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Builds the debug text from all seven fields, then appends the superclass's toString.
        return "PrintByQidsRequest{" +
                "studentId=" + studentId +
                ",squeId=" + squeId +
                ", qids='" + qids + '\'' +
                ", subject=" + subject +
                ", teacherType=" + teacherType +
                ", teacherId=" + teacherId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
