/*
 * Creates a test for a student from chosen question ids through the path creatCTTest, which is
 * spelled differently from the class name. The annotation path, not the class name, decides the
 * endpoint.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 创建错题试卷
 */
@HttpRequest(host = "", path = "ctbApp/creatCTTest?", builder = CTBParamsBuilder.class)
public class CreateCTTestRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * subject is an int here, while BdocrRequest carries its subject as a String.
     */
    private int subject;
    private String tname;
    /**
     * ctQueIds is one String passed as the caller built it; the class does no joining or
     * splitting.
     */
    private String ctQueIds;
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

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getCtQueIds() {
        return ctQueIds;
    }

    public void setCtQueIds(String ctQueIds) {
        this.ctQueIds = ctQueIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "CreateCTTestRequest{" +
                "studentId=" + studentId +
                ", subject=" + subject +
                ", tname='" + tname + '\'' +
                ", ctQueIds='" + ctQueIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
