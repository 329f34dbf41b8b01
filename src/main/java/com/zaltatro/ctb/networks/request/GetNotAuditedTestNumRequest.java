/*
 * Holds a staff id, a test id, a student id and a token for the xUtils request bound to
 * ctbApp/getNotAuditedTestNum, built through CTBParamsBuilder. The three ids are separate ints,
 * and no rule here ties one to another.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取未审核的测验数量
 */
@HttpRequest(host = "", path = "ctbApp/getNotAuditedTestNum?", builder = CTBParamsBuilder.class)
public class GetNotAuditedTestNumRequest extends BaseCTBRequest {

    private int staffId;
    private int testId;
    /**
     * Stored without a check, so 0 means either unset or explicitly set to 0, and the class cannot
     * tell the two apart.
     */
    private int studentId;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The ids print bare in declared order and the token in quotes, then the base class's text
        // follows.
        return "GetNotAuditedTestNumRequest{" +
                "staffId=" + staffId +
                ", testId=" + testId +
                ", studentId=" + studentId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
