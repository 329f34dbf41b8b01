/*
 * Holds a student, class and workbook id, a page range given by stratPageNum and endPageNum,
 * printImgAnswer and a token for ctbApp/printWorkBookCTBByPageNum. Values pass through plain
 * accessors unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据习题集、页码搜索 对应的CTB
 */
@HttpRequest(host = "", path = "ctbApp/printWorkBookCTBByPageNum?", builder = CTBParamsBuilder.class)
public class PrintWorkBookCTBByPageNumRequest extends BaseCTBRequest {

    private int studentId;
    private int classId;
    private int workBookId;
    /**
     * Start and end page are set independently. Nothing here checks that stratPageNum is at most
     * endPageNum or that either is positive, so setting 5 then 3 is stored as a start of 5 and an
     * end of 3.
     */
    private int stratPageNum;
    private int endPageNum;
    /**
     * An int that reads 0 until setPrintImgAnswer is called.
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

    public int getStratPageNum() {
        return stratPageNum;
    }

    public void setStratPageNum(int stratPageNum) {
        this.stratPageNum = stratPageNum;
    }

    public int getEndPageNum() {
        return endPageNum;
    }

    public void setEndPageNum(int endPageNum) {
        this.endPageNum = endPageNum;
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
        // Lists all seven fields, quoting only the token, then appends the superclass's toString.
        return "PrintWorkBookCTBByPageNumRequest{" +
                "studentId=" + studentId +
                ", classId=" + classId +
                ", workBookId=" + workBookId +
                ", stratPageNum=" + stratPageNum +
                ", endPageNum=" + endPageNum +
                ", printImgAnswer=" + printImgAnswer +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
