/*
 * Holds a chapter id, workbook id, student id and page number as plain mutable ints, with one
 * getter and setter each and no validation.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class LastUploadPageNum {

    /**
     * Primitive ints default to 0, so an unset field reads the same as an actual 0.
     */
    private int chapterId;
    private int workBookId;
    private int studentId;
    private int pageNum;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getWorkBookId() {
        return workBookId;
    }

    public void setWorkBookId(int workBookId) {
        this.workBookId = workBookId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
