/*
 * Carries a user id, resource id, resource type and token for one call to
 * ctbOA/getResourceBasicInfo?, under the ctbOA prefix rather than ctbApp. The annotation names
 * CTBParamsBuilder as the params builder. GetStuCostRequest declares the same four fields for a
 * different path.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 活动|班级详情，包含报名人数，活动班详情等
 */
@HttpRequest(host = "", path = "ctbOA/getResourceBasicInfo?", builder = CTBParamsBuilder.class)
public class GetResourceBasicInfoRequest extends BaseCTBRequest {

    private int userId;
    private int resourceId;
    /**
     * An int code with no range check here; the values it can take are not defined in this class.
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
        // Unset ints print as 0, so resourceId=0 in this output may mean the setter was never
        // called.
        return "GetResourceBasicInfoRequest{" +
                "userId=" + userId +
                ", resourceId=" + resourceId +
                ", resourceType=" + resourceType +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
