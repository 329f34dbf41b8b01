/*
 * Holds a school id and token for one call to ctbApp/getSchoolInfo?, which the annotation binds to
 * CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取学校信息
 */
@HttpRequest(host = "", path = "ctbApp/getSchoolInfo?", builder = CTBParamsBuilder.class)
public class GetSchoolInfoRequest extends BaseCTBRequest {

    /**
     * An int here, while GetPosterRequest and GetQuestionsByKnowLedgeRequest keep schoolId as a
     * String.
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
        return "GetSchoolInfoRequest{" +
                "schoolId=" + schoolId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
