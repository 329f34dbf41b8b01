/*
 * Sends a user id, a student id, an internal test id and a token to the
 * ctbApp/queryInternalTestInfo? endpoint. The user and the student are two separate int fields, so
 * the caller sets each one. Any field left unset is sent as its default, 0 or null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询内部考试详情
 */
@HttpRequest(host = "", path = "ctbApp/queryInternalTestInfo?", builder = CTBParamsBuilder.class)
public class QueryInternalTestInfoRequest extends BaseCTBRequest {

    /**
     * Separate from studentId; setting one does not fill the other.
     */
    private int userId;
    private int studentId;
    private int internalTestId;
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getInternalTestId() {
        return internalTestId;
    }

    public void setInternalTestId(int internalTestId) {
        this.internalTestId = internalTestId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints userId, studentId and internalTestId bare and the token quoted, then
     * super.toString().
     */
    @Override
    public String toString() {
        return "QueryInternalTestInfoRequest{" +
                "userId=" + userId +
                ", studentId=" + studentId +
                ", internalTestId=" + internalTestId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
