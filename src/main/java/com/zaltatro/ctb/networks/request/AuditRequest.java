/*
 * Carries userId, aId, reason, status and token to ctbOA/audit, the one path in these requests
 * outside the ctbApp prefix. It still uses CTBParamsBuilder, so it shares the same server root.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 审核
 */
@HttpRequest(host = "", path = "ctbOA/audit?", builder = CTBParamsBuilder.class)
public class AuditRequest extends BaseCTBRequest {

    private int userId;
    private int aId;
    private String reason;
    /**
     * status is a plain int; no allowed values are defined or checked here.
     */
    private int status;
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The accessors keep the field's spelling, giving getaId and setaId. Renaming the field would
     * change the parameter name the server sees.
     */
    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AuditRequest{" +
                "userId=" + userId +
                ", aId=" + aId +
                ", reason='" + reason + '\'' +
                ", status=" + status +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
