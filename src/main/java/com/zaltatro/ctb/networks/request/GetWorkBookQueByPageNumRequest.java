/*
 * Selects workbook questions by page for the getWorkBookQueByPageNum path. It uses a student id, a
 * class id, a workbook id, a page number and a token, with CTBParamsBuilder named to build the
 * call.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 作业本题目
 */
@HttpRequest(host = "", path = "ctbApp/getWorkBookQueByPageNum?", builder = CTBParamsBuilder.class)
public class GetWorkBookQueByPageNumRequest extends BaseCTBRequest {

    private int studentId;
    private int classId;
    private int workBookId;
    /**
     * pageNum is a single page selector and defaults to 0. There is no pageSize field here, unlike
     * the paged list requests that pair curPage with pageSize.
     */
    private int pageNum;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getWorkBookId() {
        return workBookId;
    }

    public void setWorkBookId(int workBookId) {
        this.workBookId = workBookId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // With workBookId 9, pageNum 3 and the other ints unset, the text contains classId=0,
        // workBookId=9, pageNum=3.
        return "GetWorkBookQueByPageNumRequest{" +
                "studentId=" + studentId +
                ", classId=" + classId +
                ", workBookId=" + workBookId +
                ", pageNum=" + pageNum +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
