/*
 * Carries a paged query for the getTeachercorrectQuestions path, narrowed by teacher type and
 * teacher id and sent with a token. Callers fill the fields through setters, and CTBParamsBuilder
 * is named to build the call. toString prints the fields in declaration order, followed by the
 * base class text.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师面批列表
 */
@HttpRequest(host = "", path = "ctbApp/getTeachercorrectQuestions?", builder = CTBParamsBuilder.class)
public class GetTeachercorrectQuestionsRequest extends BaseCTBRequest {

    /**
     * teacherType is declared before teacherId here, the reverse of GetTeacherQueKnowledgeRequest.
     * toString follows this order.
     */
    private int teacherType;//老师类型
    private int teacherId;//老师id
    /**
     * Paging values are stored as given. curPage stays 0 unless setCurPage is called.
     */
    private int curPage;//当前页数
    private int pageSize;//每页多少条
    private String token;

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetTeachercorrectQuestionsRequest{" +
                "teacherType=" + teacherType +
                ", teacherId=" + teacherId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
