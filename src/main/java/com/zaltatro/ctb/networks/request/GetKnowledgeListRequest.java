/*
 * Holds a student id, subject and knowledge ids, a page number and page size, and a token for the
 * xUtils request bound to ctbApp/getknowledgeList, with CTBParamsBuilder named as builder. The
 * path spells getknowledgeList with a lower-case k, unlike the class name, and it is the
 * annotation string that fixes the endpoint, so renaming the class leaves the endpoint unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 知识点条件题库数据
 */
@HttpRequest(host = "", path = "ctbApp/getknowledgeList?", builder = CTBParamsBuilder.class)
public class GetKnowledgeListRequest extends BaseCTBRequest {

    private int studentId;
    private int subjectID;
    private int knowledgeID;
    /**
     * Paging values are stored unchecked. For example, curPage 2 with pageSize 20 is held as
     * exactly those two numbers, and nothing here computes an offset from them.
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

    public int getKnowledgeID() {
        return knowledgeID;
    }

    public void setKnowledgeID(int knowledgeID) {
        this.knowledgeID = knowledgeID;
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
        // The int fields print bare in declared order and the token in quotes, then the base
        // class's text follows after "} ".
        return "GetKnowledgeListRequest{" +
                "studentId=" + studentId +
                ", subjectID=" + subjectID +
                ", knowledgeID=" + knowledgeID +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
