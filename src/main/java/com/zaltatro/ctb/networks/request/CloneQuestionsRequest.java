/*
 * Bundles a user id, userType, token and a list of questions to clone. The list is turned into one
 * JSON string with Gson when it is set, so the server receives it as a single text value under
 * cloneJson.
 */
package com.zaltatro.ctb.networks.request;

import com.google.gson.Gson;
import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;
import com.zaltatro.ctb.networks.request.bean.CloneQuestion;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * 克隆习题
 */
@HttpRequest(host = "", path = "ctbApp/cloneQuestions?", builder = CTBParamsBuilder.class)
public class CloneQuestionsRequest extends BaseCTBRequest {

    private int userId;//老师或学生id
    private int userType;//用户类型
    private String cloneJson;//克隆习题列表
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCloneJson() {
        return cloneJson;
    }

    /**
     * A null or empty list returns early and leaves any earlier value in place, which is null if
     * it was never set. Otherwise a two-item list becomes a JSON array string such as
     * "[{...},{...}]". The getter returns that String, not the list.
     */
    public void setCloneJson(List<CloneQuestion> cloneJson) {
        if (cloneJson == null || cloneJson.size() < 1)
            return;
        this.cloneJson = new Gson().toJson(cloneJson);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "CloneQuestionsRequest{" +
                "userId=" + userId +
                ", userType=" + userType +
                ", cloneJson='" + cloneJson + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
