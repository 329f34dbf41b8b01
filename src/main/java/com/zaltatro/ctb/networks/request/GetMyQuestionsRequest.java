/*
 * Holds a teacher id and type, a basicKnowId, paging values and a token for the xUtils request
 * bound to ctbApp/getMyQuestions, built through CTBParamsBuilder. The fields are independent and
 * change only through their setters.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取我的题目
 */
@HttpRequest(host = "", path = "ctbApp/getMyQuestions?", builder = CTBParamsBuilder.class)
public class GetMyQuestionsRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * No range of teacher types is checked; the value is kept as given.
     */
    private int teacherType;
    /**
     * Unlike the int ids around it, basicKnowId is a String. It is null rather than 0 when unset,
     * and its content is stored without any parsing.
     */
    private String basicKnowId;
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

    public String getBasicKnowId() {
        return basicKnowId;
    }

    public void setBasicKnowId(String basicKnowId) {
        this.basicKnowId = basicKnowId;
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
        // basicKnowId is quoted like the token, while teacherType and the paging ints print bare;
        // super.toString() follows.
        return "GetMyQuestionsRequest{" +
                "teacherId=" + teacherId +
                ", teacherType=" + teacherType +
                ", basicKnowId='" + basicKnowId + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
