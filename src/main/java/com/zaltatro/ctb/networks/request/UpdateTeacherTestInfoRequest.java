/*
 * Renames one teacher test through "ctbApp/updateTeacherTestInfo?", built by CTBParamsBuilder
 * under the xUtils annotation. The teacher id and the test id pick the record, testName gives the
 * new name, and the token goes with them. The class holds these values only and checks none of
 * them.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/updateTeacherTestInfo?"
)
public class UpdateTeacherTestInfoRequest extends BaseCTBRequest {
    private int teacherId;
    /**
     * Selects the test to rename; it stays 0 if not set.
     */
    private int teacherTestId;
    /**
     * The new name, sent as given; it may be null or empty.
     */
    private String testName;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherTestId() {
        return teacherTestId;
    }

    public void setTeacherTestId(int teacherTestId) {
        this.teacherTestId = teacherTestId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints the four fields, then the base class text.
        return "UpdateTeacherTestInfoRequest{" +
                "teacherId=" + teacherId +
                ", teacherTestId=" + teacherTestId +
                ", testName='" + testName + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
