/*
 * Holds the paged query values for a request on the ctbApp/getCTTest path: student id, subject,
 * cname, page number, page size and token. CTBParamsBuilder is the annotated builder. Nothing here
 * validates the page values, so no range is enforced by this class.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取错题试卷
 */
@HttpRequest(host = "", path = "ctbApp/getCTTest?", builder = CTBParamsBuilder.class)
public class GetCTTestRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * subject is an int here, spelled differently from the subjectID used by some other requests
     * in this package.
     */
    private int subject;
    /**
     * cname is a String that stays null until setCname is called.
     */
    private String cname;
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

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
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
        // cname and token are the quoted fields, so an unset cname prints as cname='null'.
        return "GetCTTestRequest{" +
                "studentId=" + studentId +
                ", subject=" + subject +
                ", cname='" + cname + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
