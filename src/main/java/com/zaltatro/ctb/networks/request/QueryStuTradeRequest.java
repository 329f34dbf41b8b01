/*
 * Collects a staff id, a student id, tcode, a start and end time, paging values and a token for
 * the ctbOA/queryStuTrade? endpoint. Its path is under ctbOA, while most siblings use ctbApp. It
 * still uses BaseCTBRequest and CTBParamsBuilder. The class stores every value as set and checks
 * none of them.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询账户消费时间列表,支付类型：0-全部，1-微信充值，2-校通宝充值，3-天呈币购买/续订/转班，4-手动加币，5-手动扣币
 */
@HttpRequest(host = "", path = "ctbOA/queryStuTrade?", builder = CTBParamsBuilder.class)
public class QueryStuTradeRequest extends BaseCTBRequest {

    private int staffId;
    private int studentId;
    /**
     * Declared as a String, so whatever text the caller sets is kept without conversion.
     */
    private String tcode;
    /**
     * Both times are Strings with no format or order check; unset they are null.
     */
    private String startTime;
    private String endTime;
    /**
     * Paging values are passed through unchanged, 0 when unset.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getTcode() {
        return tcode;
    }

    public void setTcode(String tcode) {
        this.tcode = tcode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    /**
     * Example: staffId 2, studentId 9, tcode unset, both times unset, curPage 1, pageSize 20 and
     * no token give tcode='null', startTime='null', endTime='null' among the bare ints, then the
     * base text.
     */
    @Override
    public String toString() {
        return "QueryStuTradeRequest{" +
                "staffId=" + staffId +
                ", studentId=" + studentId +
                ", tcode='" + tcode + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
