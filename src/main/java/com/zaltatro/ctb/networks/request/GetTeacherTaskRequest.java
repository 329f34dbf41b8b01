/*
 * Holds the query for the getTeacherTask path: the tasks of one teacher, filtered by an int status
 * and split into pages, sent along with a token. CTBParamsBuilder is named to build the call.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据老师ID获取任务接口
 */
@HttpRequest(host = "", path = "ctbApp/getTeacherTask?", builder = CTBParamsBuilder.class)
public class GetTeacherTaskRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * An int filter whose values are not listed here. If setStatus is never called it holds 0,
     * which cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * curPage and pageSize are plain ints. Nothing here rejects 0 or negative values.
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
        // Lists status before the paging fields, then the quoted token, then a space and the base
        // class text.
        return "GetTeacherTaskRequest{" +
                "teacherId=" + teacherId +
                ", status=" + status +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
