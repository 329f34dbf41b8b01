/*
 * Holds a student's finished answers for the ctbApp/sfFinishAnalog? endpoint, bound to that path
 * and to CTBParamsBuilder by the xUtils @HttpRequest annotation. The answers arrive as a list of
 * SFTopicAnswer but are kept only as the JSON text that Gson produces, so getSubmitJson returns a
 * String.
 */
package com.zaltatro.ctb.networks.request;

import com.google.gson.Gson;
import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;
import com.zaltatro.ctb.networks.responses.bean.SFTopicAnswer;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * 快速学生完成数据
 */
@HttpRequest(host = "", path = "ctbApp/sfFinishAnalog?", builder = CTBParamsBuilder.class)
public class SFFinishAnalogRequest extends BaseCTBRequest {

    private int studentId;
    private int testId;
    private String submitJson;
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

    public String getSubmitJson() {
        return submitJson;
    }

    /**
     * A null or empty list returns early and leaves submitJson as it was, which is null if it was
     * never set. Otherwise a list of two answers becomes one JSON array string holding two
     * objects, and that string replaces any earlier value.
     */
    public void setSubmitJson(List<SFTopicAnswer> submitJson) {
        if (submitJson == null || submitJson.size() < 1)
            return;
        this.submitJson = new Gson().toJson(submitJson);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "SFFinishAnalogRequest{" +
                "studentId=" + studentId +
                ", testId=" + testId +
                ", submitJson='" + submitJson + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
