/*
 * Holds the filter and paging values for one call to ctbApp/getStaffUploadTestInfoList?, which the
 * annotation binds to CTBParamsBuilder. Besides the staff id, status and test id, it keeps curPage
 * and pageSize for paging. None of the values are checked here.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取老师上传学生的测验列表
 */
@HttpRequest(host = "", path = "ctbApp/getStaffUploadTestInfoList?", builder = CTBParamsBuilder.class)
public class GetStaffUploadTestInfoListRequest extends BaseCTBRequest {

    private int staffId;
    /**
     * An int code; the values it can take are not defined in this class.
     */
    private int status;
    /**
     * The only long field among these requests, so test ids beyond the int range fit here; an int
     * argument widens to long automatically.
     */
    private long testId;
    private int curPage;
    private int pageSize;
    private String token;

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

    public long getTestId() {
        return testId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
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
        // Longs print without a suffix, so testId 5 shows as testId=5.
        return "GetStaffUploadTestInfoListRequest{" +
                "staffId=" + staffId +
                ", status=" + status +
                ", testId=" + testId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
