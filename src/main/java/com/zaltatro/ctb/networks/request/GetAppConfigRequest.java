/*
 * Holds two integer parameters, type and objectId, for a request on the ctbApp/getAppConfig path.
 * The class annotation names CTBParamsBuilder as the builder for the call, and a field left unset
 * keeps Java's default of 0.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取应用配置
 */
@HttpRequest(host = "", path = "ctbApp/getAppConfig?", builder = CTBParamsBuilder.class)
public class GetAppConfigRequest extends BaseCTBRequest {

    private int type;
    private int objectId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    @Override
    public String toString() {
        // For type 3 and objectId 12 this returns "GetAppConfigRequest{type=3, objectId=12} "
        // followed by the base request's own text.
        return "GetAppConfigRequest{" +
                "type=" + type +
                ", objectId=" + objectId +
                "} " + super.toString();
    }
}
