/*
 * Holds the student ID, an int test ID and a token for the ctbApp/sfAnalogTest? endpoint, bound to
 * that path and to CTBParamsBuilder by the xUtils @HttpRequest annotation. The setters store
 * values as given.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 快速检测模拟测试
 */
@HttpRequest(host = "", path = "ctbApp/sfAnalogTest?", builder = CTBParamsBuilder.class)
public class SFAnalogTestRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * testId is an int here, while the test info query keeps its testId as a String. A value taken
     * from that request needs parsing before it is set here.
     */
    private int testId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "SFAnalogTestRequest{" +
                "studentId=" + studentId +
                ", testId=" + testId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
