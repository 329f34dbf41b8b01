/*
 * Holds a student id, page position and token for one paged call to
 * ctbApp/sc/getScoreConsumeInfo?, bound to CTBParamsBuilder by the annotation.
 * GetScoreIncomeInfoRequest has the same four fields and differs only in path and class name.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 消耗积分明细
 */
@HttpRequest(host = "", path = "ctbApp/sc/getScoreConsumeInfo?", builder = CTBParamsBuilder.class)
public class GetScoreConsumeInfoRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Neither paging value is checked or defaulted, so both stay 0 until their setters run.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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
        // Lists the paging pair between studentId and token, following field order, so the page
        // being asked for can be read straight from a log line.
        return "GetScoreConsumeInfoRequest{" +
                "studentId=" + studentId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
