/*
 * Carries a teacher id, a test id, an answer-printing flag and a token for the
 * ctbApp/printTeacherTest? endpoint. It uses the same BaseCTBRequest base and the same
 * CTBParamsBuilder as its sibling requests. The setters store values as given, with no range or
 * null checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * The host is empty and the path is relative, ending in '?'. This class names only the path and
 * the builder, so any base address comes from outside it.
 */
@HttpRequest(host = "", path = "ctbApp/printTeacherTest?", builder = CTBParamsBuilder.class)
public class PrintTeacherTestRequest extends BaseCTBRequest {

    private int teacherId;
    private int testId;
    private int isPrintAnswer;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getIsPrintAnswer() {
        return isPrintAnswer;
    }

    public void setIsPrintAnswer(int isPrintAnswer) {
        this.isPrintAnswer = isPrintAnswer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Example: teacherId 3, testId 8, isPrintAnswer 1 and no token give
     * "PrintTeacherTestRequest{teacherId=3, testId=8, isPrintAnswer=1, token='null'} " followed by
     * the base class text.
     */
    @Override
    public String toString() {
        return "PrintTeacherTestRequest{" +
                "teacherId=" + teacherId +
                ", testId=" + testId +
                ", isPrintAnswer=" + isPrintAnswer +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
