/*
 * Builds a ctbApp/appConfig call from a type, an object id and a list of Config beans, which is
 * kept as a Gson JSON string rather than as the list.
 */
package com.zaltatro.ctb.networks.request;

import com.google.gson.Gson;
import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;
import com.zaltatro.ctb.networks.request.bean.Config;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/appConfig?", builder = CTBParamsBuilder.class)
public class AppConfigRequest extends BaseCTBRequest {

    private int type;
    private int objectId;
    private String config;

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

    public String getConfig() {
        return config;
    }

    /**
     * Only a non-null list with at least one element replaces the stored value; null or an empty
     * list leaves it as it was, which is null if it was never set. A list holding one Config
     * becomes a one-element JSON array string.
     */
    public void setConfig(List<Config> config) {
        if(null != config && config.size() >= 1)
            this.config = new Gson().toJson(config);
    }

    @Override
    public String toString() {
        return "AppConfigRequest{" +
                "type=" + type +
                ", objectId=" + objectId +
                ", config=" + config +
                "} " + super.toString();
    }
}
