/*
 * Carries a user id, resource id, resource type and token for one call to ctbOA/getStuCost?, one
 * of the ctbOA requests, with CTBParamsBuilder set by the annotation. Its fields match
 * GetResourceBasicInfoRequest one for one, so the same values can fill either.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学员账户信息，余额、乐指、天呈币/卡
 */
@HttpRequest(host = "", path = "ctbOA/getStuCost?", builder = CTBParamsBuilder.class)
public class GetStuCostRequest extends BaseCTBRequest {

    private int userId;
    private int resourceId;
    /**
     * An int code with no check here; it stays 0 if never set.
     */
    private int resourceType;
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The same layout as GetResourceBasicInfoRequest's output apart from the class name.
        return "GetStuCostRequest{" +
                "userId=" + userId +
                ", resourceId=" + resourceId +
                ", resourceType=" + resourceType +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
