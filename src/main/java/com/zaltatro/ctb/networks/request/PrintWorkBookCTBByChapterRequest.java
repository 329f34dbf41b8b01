/*
 * Holds a student, class, workbook and chapter id, plus printImgAnswer and a token, for the
 * ctbApp/printWorkBookCTBByChapter call. Every value is set and read through plain accessors with
 * no checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据章节打印对应的CTB
 */
@HttpRequest(host = "", path = "ctbApp/printWorkBookCTBByChapter?", builder = CTBParamsBuilder.class)
public class PrintWorkBookCTBByChapterRequest extends BaseCTBRequest {

    /**
     * The four ids are ints that read 0 until their setters are called.
     */
    private int studentId;
    private int classId;
    private int workBookId;
    private int chapterId;
    /**
     * printImgAnswer is an int, 0 by default, and is not validated here.
     */
    private int printImgAnswer;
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

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getPrintImgAnswer() {
        return printImgAnswer;
    }

    public void setPrintImgAnswer(int printImgAnswer) {
        this.printImgAnswer = printImgAnswer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints this class's values, quoting the token, and then the superclass's text.
        return "GetWorkBookQueByPageNumRequest{" +
                "studentId=" + studentId +
                ", classId=" + classId +
                ", workBookId=" + workBookId +
                ", chapterId=" + chapterId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
