/*
 * Holds a student id, subject id, paging values and a token for a request on the
 * ctbApp/getHomeWorkList path, with CTBParamsBuilder as the annotated builder. Its fields match
 * GetHideListRequest one for one.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 主页未提交作业
 */
@HttpRequest(host = "", path = "ctbApp/getHomeWorkList?", builder = CTBParamsBuilder.class)
public class GetHomeWorkListRequest extends BaseCTBRequest {

    private int studentID;
    private int subjectID;
    /**
     * curPage and pageSize read 0 until set, and no default page is filled in here.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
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
        // For studentID 5, subjectID 2, curPage 1 and pageSize 20, this begins
        // "GetHomeWorkListRequest{studentID=5, subjectID=2, curPage=1, pageSize=20, token="
        // followed by the quoted token.
        return "GetHomeWorkListRequest{" +
                "studentID=" + studentID +
                ", subjectID=" + subjectID +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
