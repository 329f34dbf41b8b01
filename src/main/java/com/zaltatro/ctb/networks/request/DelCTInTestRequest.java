/*
 * Sends a student id, id, ctQueids and token to ctbApp/delCTInTest. The field ctQueids differs in
 * case from CreateCTTestRequest's ctQueIds, and field names become parameter names, so the two
 * calls send differently named parameters.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师和学生删除错题本巩固本题目接口
 */
@HttpRequest(host = "", path = "ctbApp/delCTInTest?", builder = CTBParamsBuilder.class)
public class DelCTInTestRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * id defaults to 0 if setId is never called; nothing here rejects that value.
     */
    private int id;
    private String ctQueids;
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

    public String getCtQueids() {
        return ctQueids;
    }

    public void setCtQueids(String ctQueids) {
        this.ctQueids = ctQueids;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "DelCTInTestRequest{" +
                "studentId=" + studentId +
                ", id=" + id +
                ", ctQueids='" + ctQueids + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
