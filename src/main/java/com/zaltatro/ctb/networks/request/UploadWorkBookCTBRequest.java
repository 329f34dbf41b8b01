/*
 * Holds the parameters for uploading a workbook's wrong-question set. It covers staff, student,
 * class, workbook and subject, plus a question id, page number, chapter id and token. The class
 * annotation maps it to ctbApp/uploadWorkBookCTB? with an empty host, and CTBParamsBuilder is
 * named as the builder. Student, class and workbook each travel as both an id and a display name,
 * and nothing here keeps the two in agreement. Unset int fields stay 0 and unset Strings stay
 * null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 上传作业本巩固本
 */
@HttpRequest(host = "", path = "ctbApp/uploadWorkBookCTB?", builder = CTBParamsBuilder.class)
public class UploadWorkBookCTBRequest extends BaseCTBRequest {

    private int staffId;
    private int studentId;
    /**
     * Sent alongside studentId; setting one does not update the other.
     */
    private String studentName;
    private int classId;
    /**
     * Sent alongside classId; the two are set independently.
     */
    private String className;
    private int workBookId;
    /**
     * Sent alongside workBookId; the two are set independently.
     */
    private String workBookName;
    private int subjectId;
    private String questionId;
    /**
     * An int page number, while chapterId is a String, so the two are filled differently; an unset
     * page goes out as 0.
     */
    private int pageNum;
    /**
     * Kept as a String, so its contents pass through without conversion.
     */
    private String chapterId;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getWorkBookId() {
        return workBookId;
    }

    public void setWorkBookId(int workBookId) {
        this.workBookId = workBookId;
    }

    public String getWorkBookName() {
        return workBookName;
    }

    public void setWorkBookName(String workBookName) {
        this.workBookName = workBookName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, then the superclass string.
        return "UploadWorkBookCTBRequest{" +
                "staffId=" + staffId +
                ", studentId=" + studentId +
                ", studentName='" + studentName + '\'' +
                ", classId=" + classId +
                ", className='" + className + '\'' +
                ", workBookId=" + workBookId +
                ", workBookName='" + workBookName + '\'' +
                ", subjectId=" + subjectId +
                ", questionId='" + questionId + '\'' +
                ", pageNum=" + pageNum +
                ", chapterId='" + chapterId + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
