/*
 * Carries a staff id, a String of school ids and a token for a call to ctbApp/bindSchools, with
 * CTBParamsBuilder named as its builder; the setters store values unchanged and the getters return
 * them.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/bindSchools?", builder = CTBParamsBuilder.class)
public class BindSchoolsRequest extends BaseCTBRequest {

    private int staffId;
    /**
     * Held as one String; the class neither splits nor checks it, so its format is up to the
     * caller.
     */
    private String schoolIds;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getSchoolIds() {
        return schoolIds;
    }

    public void setSchoolIds(String schoolIds) {
        this.schoolIds = schoolIds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "BindSchoolsRequest{" +
                "staffId=" + staffId +
                ", schoolIds='" + schoolIds + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
