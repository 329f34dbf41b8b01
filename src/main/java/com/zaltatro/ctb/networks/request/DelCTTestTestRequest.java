/*
 * Sends a student id, id and token to ctbApp/delCTTest, the same fields as DelCTInTestRequest
 * without ctQueids. The class name's doubled "Test" does not affect the URI, which comes only from
 * the annotation path.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师和学生删除巩固本接口
 */
@HttpRequest(host = "", path = "ctbApp/delCTTest?", builder = CTBParamsBuilder.class)
public class DelCTTestTestRequest extends BaseCTBRequest {

    private int studentId;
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
        return "DelCTTestTestRequest{" +
                "studentId=" + studentId +
                ", id=" + id +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
