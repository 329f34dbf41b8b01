/*
 * Holds the query for a paged list of questions under one theme of one teacher, for the
 * ctbApp/getTeaThemeQuestions path. The @HttpRequest annotation names CTBParamsBuilder to build
 * the call. Callers fill the four int fields through setters before the request is used.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 教师主题下题目列表
 */
@HttpRequest(host = "", path = "ctbApp/getTeaThemeQuestions?", builder = CTBParamsBuilder.class)
public class GetTeaThemeQuestionsRequest extends BaseCTBRequest {

    /**
     * All four ints default to 0 until set. No setter checks the range, so a page of 0 or a
     * negative size is kept as given.
     */
    private int teacherId;//老师id
    private int themeId;//主题id
    private int curPage;//当前页
    private int pageSize;//每页大小

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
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
        return "GetTeaThemeQuestionsRequest{" +
                "teacherId=" + teacherId +
                ", themeId=" + themeId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                "} " + super.toString();
    }
}
