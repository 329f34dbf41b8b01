/*
 * Carries a teacher id, a teacher test id and a token for a call to ctbApp/deleteTeacherTest, tied
 * to CTBParamsBuilder by the annotation; the setters store values unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/deleteTeacherTest?", builder = CTBParamsBuilder.class)
public class DeleteTeacherTestRequest extends BaseCTBRequest{

    private int teacherId;
    /**
     * Left unset, it reads 0; the class has no check that either id was set.
     */
    private int teacherTestId;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints both ids and the quoted token, then the base request's text.
        return "DeleteTeacherTestRequest{" +
                "teacherId=" + teacherId +
                ", teacherTestId=" + teacherTestId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
