/*
 * Holds a paged query for the getTeacherTestList path, made of a teacher id, a page number, a page
 * size and a token. CTBParamsBuilder is named to build the call.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/getTeacherTestList?", builder = CTBParamsBuilder.class)
public class GetTeacherTestListRequest extends BaseCTBRequest {

    /**
     * All three ints start at 0, and the setters store values unchecked.
     */
    private int teacherId;
    private int curPage;
    private int pageSize;
    /**
     * A String that stays null until setToken is called. toString prints it in single quotes.
     */
    private String token;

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
        // With teacherId 7, curPage 1, pageSize 15 and token abc, the text begins
        // GetTeacherTestListRequest{teacherId=7, curPage=1, pageSize=15, token='abc'}.
        return "GetTeacherTestListRequest{" +
                "teacherId=" + teacherId +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
