/*
 * Collects a staff id, a plan name, a subject, a student id, paging values and a token for the
 * ctbApp/queryStuTeachPlan? endpoint. The fields are independent, set through setters and read
 * back unchanged. The class applies no defaults, so unset ints are 0 and unset Strings are null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询教学计划列表
 */
@HttpRequest(host = "", path = "ctbApp/queryStuTeachPlan?", builder = CTBParamsBuilder.class)
public class QueryStuTeachPlanRequest extends BaseCTBRequest {

    private int staffId;//老师id
    /**
     * Taken as given; null and an empty string are not treated alike here.
     */
    private String tpName;//计划名称
    private int subject;//科目id
    private int studentId;//学生id
    /**
     * Paging values are not bounded here; 0 or negatives pass through.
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

    public String getTpName() {
        return tpName;
    }

    public void setTpName(String tpName) {
        this.tpName = tpName;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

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

    /**
     * Prints the seven fields in order, quoting tpName and token, then super.toString().
     */
    @Override
    public String toString() {
        return "QueryStuTeachPlanRequest{" +
                "staffId=" + staffId +
                ", tpName='" + tpName + '\'' +
                ", subject=" + subject +
                ", studentId=" + studentId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
