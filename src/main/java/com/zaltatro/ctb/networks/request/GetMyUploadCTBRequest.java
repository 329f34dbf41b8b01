/*
 * Holds a student id, subject id, paging values and a token for the xUtils request bound to
 * ctbApp/getMyUploadCTB, with CTBParamsBuilder named as parameter builder. The setters copy their
 * argument straight into the field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取我上传的巩固本接口
 */
@HttpRequest(host = "", path = "ctbApp/getMyUploadCTB?", builder = CTBParamsBuilder.class)
public class GetMyUploadCTBRequest extends BaseCTBRequest {

    private int studentID;
    private int subjectID;
    /**
     * Paging pair: curPage 1 and pageSize 20 are kept as exactly 1 and 20, and both are 0 if left
     * untouched.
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
        // With only studentID 8 and subjectID 3 set, the text is
        // GetMyUploadCTBRequest{studentID=8, subjectID=3, curPage=0, pageSize=0, token='null'},
        // followed by the base class's text.
        return "GetMyUploadCTBRequest{" +
                "studentID=" + studentID +
                ", subjectID=" + subjectID +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
