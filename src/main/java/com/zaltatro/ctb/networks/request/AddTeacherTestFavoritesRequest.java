/*
 * Holds the teacher id, test id and token for ctbApp/addTeacherTestFavorites. The URI comes only
 * from NetWorkLibConfig.ctbServerPath plus the path below.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * buildUri keeps the trailing '?' as written, so the URI ends in "addTeacherTestFavorites?" after
 * the server root.
 */
@HttpRequest(host = "", path = "ctbApp/addTeacherTestFavorites?", builder = CTBParamsBuilder.class)
public class AddTeacherTestFavoritesRequest extends BaseCTBRequest {

    private int teacherId;
    private int testId;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AddTeacherTestFavoritesRequest{" +
                "teacherId=" + teacherId +
                ", testId=" + testId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
