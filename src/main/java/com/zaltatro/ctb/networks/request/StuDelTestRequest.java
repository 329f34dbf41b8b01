/*
 * Names a test to delete at path ctbApp/stuDelTest by the student id, a second id named id, and a
 * token, with CTBParamsBuilder from the annotation building the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生删除试卷接口
 */
@HttpRequest(host = "", path = "ctbApp/stuDelTest?", builder = CTBParamsBuilder.class)
public class StuDelTestRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * A bare id with no qualifier; if unset it stays 0, the int default.
     */
    private int id;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists the three fields, then the base class's text.
        return "StuDelTestRequest{" +
                "studentId=" + studentId +
                ", id=" + id +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
