/*
 * Pairs a school id with a token for the getZdStudentsBySId path, with CTBParamsBuilder named to
 * build the call.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据SId获取学生列表
 */
@HttpRequest(host = "", path = "ctbApp/getZdStudentsBySId?", builder = CTBParamsBuilder.class)
public class GetZdStudentsBySIdRequest extends BaseCTBRequest {

    /**
     * An int that defaults to 0 until setSchoolId runs. No paging fields are declared, so the
     * query carries only this id and the token.
     */
    private int schoolId;
    private String token;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetZdStudentsBySIdRequest{" +
                "schoolId=" + schoolId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
