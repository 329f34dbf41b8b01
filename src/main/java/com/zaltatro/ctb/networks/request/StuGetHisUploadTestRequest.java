/*
 * Queries a student's history of uploaded tests at path ctbApp/stuGetHisUploadTest. The query is
 * filtered by subject and by a start and end time, split into pages by curPage and pageSize, and
 * sent with the token. Values are stored as given, and CTBParamsBuilder, named in the annotation,
 * builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生获取历史上传试卷
 */
@HttpRequest(host = "", path = "ctbApp/stuGetHisUploadTest?", builder = CTBParamsBuilder.class)
public class StuGetHisUploadTestRequest extends BaseCTBRequest {

    private int studentId;
    private int subjectID;
    /**
     * Start and end are free strings; nothing here parses them or checks that start comes before
     * end.
     */
    private String startTime;
    private String endTime;
    /**
     * No lower bound is enforced on curPage or pageSize; both stay 0 when never set, and how the
     * server treats 0 is not defined here.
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

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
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

    @Override
    public String toString() {
        // Prints all seven fields, then the base class's text.
        return "StuGetHisUploadTestRequest{" +
                "studentId=" + studentId +
                ", subjectID=" + subjectID +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
