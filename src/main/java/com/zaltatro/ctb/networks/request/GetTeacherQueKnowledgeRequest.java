/*
 * Carries a paged keyword search for the getTeacherQueKnowledge path, scoped by teacher id and
 * teacher type and sent with a token. CTBParamsBuilder is the builder named for it. Callers set
 * the keyword and paging through setters. toString prints every field, followed by the base class
 * text.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取对应知识点
 */
@HttpRequest(host = "", path = "ctbApp/getTeacherQueKnowledge?", builder = CTBParamsBuilder.class)
public class GetTeacherQueKnowledgeRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * An int code whose meanings are not defined in this class. It defaults to 0.
     */
    private int teacherType;
    /**
     * May stay null when no keyword is set, and toString then shows keyWord='null'. No trimming or
     * length check happens here.
     */
    private String keyWord;
    /**
     * Paging ints with no bounds check. For example, curPage 2 with pageSize 10 is passed on
     * exactly as set.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
        return "GetTeacherQueKnowledgeRequest{" +
                "teacherId=" + teacherId +
                ", teacherType=" + teacherType +
                ", keyWord='" + keyWord + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
