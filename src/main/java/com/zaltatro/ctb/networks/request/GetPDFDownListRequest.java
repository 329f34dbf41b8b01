/*
 * Holds a student id, a subject, paging values and a token for the xUtils request bound to
 * ctbApp/getPDFDownList, with CTBParamsBuilder named as its parameter builder. The setters store
 * their argument unchanged and the getters return it.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * <p>Discription:获取pdf下载地址  </p>
 */
@HttpRequest(host = "", path = "ctbApp/getPDFDownList?", builder = CTBParamsBuilder.class)
public class GetPDFDownListRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Named subject rather than subjectId, so its accessors are getSubject and setSubject; it is
     * an int that defaults to 0.
     */
    private int subject;
    /**
     * curPage and pageSize are not clamped, so a pageSize of 0 or a negative page number stays as
     * given.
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

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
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
        // Example: studentId 6, subject 2, curPage 1, pageSize 10 and token null print
        // GetPDFDownListRequest{studentId=6, subject=2, curPage=1, pageSize=10, token='null'}
        // before the base text.
        return "GetPDFDownListRequest{" +
                "studentId=" + studentId +
                ", subject=" + subject +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
