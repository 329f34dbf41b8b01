/*
 * Holds a student id, subject id, paging values and a token for a request on the
 * ctbApp/getHideList path, with CTBParamsBuilder as the annotated builder. It has the same fields,
 * spellings and accessors as GetHomeWorkListRequest, which targets a different path.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 首页获取按钮隐藏数据接口
 */
@HttpRequest(host = "", path = "ctbApp/getHideList?", builder = CTBParamsBuilder.class)
public class GetHideListRequest extends BaseCTBRequest {

    /**
     * Spelled studentID and subjectID with a capital ID, unlike the studentId spelling in several
     * other requests, and the getters and setters follow the same spelling.
     */
    private int studentID;
    private int subjectID;
    /**
     * Both paging values read 0 until set, and no default page or size is filled in here.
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
        return "GetHideListRequest{" +
                "studentID=" + studentID +
                ", subjectID=" + subjectID +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
