/*
 * Collects the query values for the ctbApp/queryCTList? endpoint: a student id, qtype, subject,
 * stime, etime, ctname, paging values and a token. A caller fills the fields it needs through
 * setters. Ints it skips remain 0 and Strings remain null. The class applies no defaults or
 * limits, so paging and filter values are used as set.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师和学生查询错题本错题列表接口
 */
@HttpRequest(host = "", path = "ctbApp/queryCTList?", builder = CTBParamsBuilder.class)
public class QueryCTListRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Plain int, left at 0 unless set, with no range enforced here.
     */
    private int qtype;
    private int subject;
    /**
     * Strings with no parsing or ordering check between them.
     */
    private String stime;
    private String etime;
    /**
     * Stored as given; an unset value remains null rather than empty.
     */
    private String ctname;
    /**
     * curPage and pageSize are not checked, so 0 or negative values pass through unchanged.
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

    public int getQtype() {
        return qtype;
    }

    public void setQtype(int qtype) {
        this.qtype = qtype;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getCtname() {
        return ctname;
    }

    public void setCtname(String ctname) {
        this.ctname = ctname;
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
     * Prints all nine fields in declaration order, single-quoting the four Strings, then appends
     * super.toString(). For example, curPage 1 and pageSize 20 appear as curPage=1, pageSize=20.
     */
    @Override
    public String toString() {
        return "QueryCTListRequest{" +
                "studentId=" + studentId +
                ", qtype=" + qtype +
                ", subject=" + subject +
                ", stime='" + stime + '\'' +
                ", etime='" + etime + '\'' +
                ", ctname='" + ctname + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
