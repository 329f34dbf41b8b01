/*
 * Holds the query for the getWorkBookChapter path: a student id, a class id and a workbook id, an
 * int collectType, and a token. The @HttpRequest annotation names CTBParamsBuilder to turn it into
 * a call. toString prints each field, then the base class text.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 作业本章节获取
 */
@HttpRequest(host = "", path = "ctbApp/getWorkBookChapter?", builder = CTBParamsBuilder.class)
public class GetWorkBookChapterRequest extends BaseCTBRequest {

    /**
     * The three ids default to 0. The class keeps no link between them, so a student id and a
     * class id that do not belong together are held unchanged.
     */
    private int studentId;
    private int classId;
    private int workBookId;
    /**
     * An int code whose allowed values are not defined in this class. Any int is accepted.
     */
    private int collectType;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getWorkBookId() {
        return workBookId;
    }

    public void setWorkBookId(int workBookId) {
        this.workBookId = workBookId;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetWorkBookChapterRequest{" +
                "studentId=" + studentId +
                ", classId=" + classId +
                ", workBookId=" + workBookId +
                ", collectType=" + collectType +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
