/*
 * Holds the parameters for the ctbApp/getchapterQues? request, which fetches the questions of one
 * chapter: a student ID, collect type, workbook ID, chapter ID and token, each with its own getter
 * and setter. The @HttpRequest annotation names CTBParamsBuilder as the builder for this request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取某章节试题
 */

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getchapterQues?")
public class GetChapterQuesRequest extends BaseCTBRequest {
    /**
     * The int fields read 0 and token reads null until their setters are called, because nothing
     * here gives them other defaults.
     */
    private int    studentId;
    private int    collectType;
    private int    workBookId;
    private int    chapterId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public int getWorkBookId() {
        return workBookId;
    }

    public void setWorkBookId(int workBookId) {
        this.workBookId = workBookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists this class's fields and then the base class text; studentId 7 and chapterId 3 give
     * text that starts GetChapterQuesRequest{studentId=7, collectType=0, workBookId=0,
     * chapterId=3.
     */
    @Override public String toString() {
        return "GetChapterQuesRequest{" +
                "studentId=" + studentId +
                ", collectType=" + collectType +
                ", workBookId=" + workBookId +
                ", chapterId=" + chapterId +
                ", token=" + token +
                "} " + super.toString();
    }
}
