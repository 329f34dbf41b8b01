/*
 * Holds a teacher id, subject id, a start and end time, paging values and a token for a request on
 * the ctbApp/getClassHisUploadTest path, with CTBParamsBuilder as the annotated builder. The two
 * times are Strings, so this class does no date parsing and keeps whatever text the caller sets.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 班级历史上传测验接口
 */
@HttpRequest(host = "", path = "ctbApp/getClassHisUploadTest?", builder = CTBParamsBuilder.class)
public class GetClassHisUploadTestRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int subjectID;//科目id
    /**
     * Nothing here checks that startTime comes before endTime or that either is set, and both are
     * null when unset.
     */
    private String startTime;//年月
    private String endTime;//年月
    /**
     * Both paging fields default to 0 when not set.
     */
    private int curPage;//当前页
    private int pageSize;//每页大小
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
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
        // The two times and the token appear quoted, so unset ones print as 'null', while the ids
        // and paging values appear unquoted.
        return "GetClassHisUploadTestRequest{" +
                "teacherId=" + teacherId +
                ", subjectID=" + subjectID +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
