/*
 * Carries a String of student ids, a String of test ids and a token for a call to
 * ctbApp/createJob, with CTBParamsBuilder as the builder named in the annotation.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/createJob?", builder = CTBParamsBuilder.class)
public class CreateJobRequest extends BaseCTBRequest {

    /**
     * Both id lists are single Strings with no parsing here; each stays null until its setter is
     * called.
     */
    private String studentIds;
    private String testIds;
    private String token;

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }

    public String getTestIds() {
        return testIds;
    }

    public void setTestIds(String testIds) {
        this.testIds = testIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "CreateJobRequest{" +
                "studentIds='" + studentIds + '\'' +
                ", testIds='" + testIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
