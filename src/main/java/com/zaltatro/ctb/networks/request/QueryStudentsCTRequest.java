/*
 * Carries the filter and paging parameters for the ctbApp/queryStudentsCT? endpoint, bound to that
 * path and to CTBParamsBuilder by the xUtils @HttpRequest annotation. Callers create an instance,
 * fill it through the setters and hand it on. No method here validates or changes a value, so an
 * unset String stays null and an unset int stays 0.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询学生的差题
 */
@HttpRequest(host = "", path = "ctbApp/queryStudentsCT?", builder = CTBParamsBuilder.class)
public class QueryStudentsCTRequest extends BaseCTBRequest {

    private int subjectId;//科目
    private String knowledgeId;//知识点
    private String sTime;//开始时间
    private String eTime;//结束时间
    /**
     * This is a single String rather than a collection, so several IDs must be joined into one
     * value before setStudentIds is called.
     */
    private String studentIds;//学生ID
    private String isHid;//是否归档
    /**
     * curPage and pageSize are plain ints that hold 0 until set, and nothing here checks that they
     * are positive.
     */
    private int curPage;
    private int pageSize;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public String geteTime() {
        return eTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }

    public String getIsHid() {
        return isHid;
    }

    public void setIsHid(String isHid) {
        this.isHid = isHid;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not. A knowledgeId that
        // was never set prints as knowledgeId='null'.
        return "QueryStudentsCTRequest{" +
                "subjectId=" + subjectId +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", sTime='" + sTime + '\'' +
                ", eTime='" + eTime + '\'' +
                ", studentIds='" + studentIds + '\'' +
                ", isHid='" + isHid + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                "} " + super.toString();
    }
}
