/*
 * Carries the paging query for the getTeaTheme path: which teacher, which page and how many per
 * page. CTBParamsBuilder is named as the builder that turns the request into a call.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 教师主题列表
 */
@HttpRequest(host = "", path = "ctbApp/getTeaTheme?", builder = CTBParamsBuilder.class)
public class GetTeaThemeRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int curPage;//当前页
    private int pageSize;//每页大小

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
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
        // Appends the base class's toString after the closing brace. With teacherId 5, curPage 1
        // and pageSize 20, the text starts GetTeaThemeRequest{teacherId=5, curPage=1,
        // pageSize=20}, followed by a space and the base output.
        return "GetTeaThemeRequest{" +
                "teacherId=" + teacherId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                "} " + super.toString();
    }
}
