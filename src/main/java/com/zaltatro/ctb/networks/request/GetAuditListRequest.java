/*
 * Gathers user, staff, status, paging and token values for a request on the ctbOA/getAuditList
 * path. That path sits under ctbOA rather than the ctbApp prefix most requests here use, and
 * CTBParamsBuilder is named as the builder for the call. Each value is a plain field behind a
 * getter and setter, with no checks or conversion.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 报名审核列表
 */
@HttpRequest(host = "", path = "ctbOA/getAuditList?", builder = CTBParamsBuilder.class)
public class GetAuditListRequest extends BaseCTBRequest {

    private int userId;
    private int staffId;
    private int status;
    /**
     * Both paging values stay at 0 until set, and this class supplies no default page or size.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The token is wrapped in single quotes, so an unset token prints as 'null' before the
        // base class's text after "} ".
        return "GetAuditListRequest{" +
                "userId=" + userId +
                ", staffId=" + staffId +
                ", status=" + status +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
