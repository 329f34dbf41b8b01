/*
 * Holds a student id, page position and token for one paged call to ctbApp/sc/getScoreIncomeInfo?,
 * with the annotation naming CTBParamsBuilder. It mirrors GetScoreConsumeInfoRequest field for
 * field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 积分获得明细
 */
@HttpRequest(host = "", path = "ctbApp/sc/getScoreIncomeInfo?", builder = CTBParamsBuilder.class)
public class GetScoreIncomeInfoRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Unset paging stays 0; setting only curPage to 2 still leaves pageSize at 0.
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
        // Same layout as the consume request's output, differing only in the leading class name.
        return "GetScoreIncomeInfoRequest{" +
                "studentId=" + studentId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
