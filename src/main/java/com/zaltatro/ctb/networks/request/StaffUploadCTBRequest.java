/*
 * Carries a teacher's upload of a student's test wrong questions to path ctbApp/staffUploadCTB. It
 * holds the staff id, the student and the class by id and name, the test by id, name, status and
 * time, the subject, the question ids, the print number and the token. Ids, status and subject are
 * ints, while questionId, testPrintNum and testTime are Strings whose format this class does not
 * fix. Setters store values as given with no checks, and CTBParamsBuilder from the annotation
 * turns the object into the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师上传学生测试错题
 */
@HttpRequest(host = "", path = "ctbApp/staffUploadCTB?", builder = CTBParamsBuilder.class)
public class StaffUploadCTBRequest extends BaseCTBRequest {

    /**
     * Apart from staffId and testStatus, the fields match those of UploadCTBRequest, which has
     * testType where this class has testStatus.
     */
    private int staffId;
    private int studentID;
    private String studentName;
    private int classID;
    private String className;
    private int testID;
    private String testName;
    private int testStatus;
    /**
     * Free text; no date parsing or format check happens here.
     */
    private String testTime;
    private int subjectID;
    /**
     * A String id, unlike the int ids of student, class, test and subject, so any textual form the
     * caller builds passes through unchanged.
     */
    private String questionId;
    private String testPrintNum;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(int testStatus) {
        this.testStatus = testStatus;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTestPrintNum() {
        return testPrintNum;
    }

    public void setTestPrintNum(String testPrintNum) {
        this.testPrintNum = testPrintNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints every field, quoting the String ones; a null String shows as null inside the
        // quotes.
        return "StaffUploadCTBRequest{" +
                "staffId=" + staffId +
                ", studentID=" + studentID +
                ", studentName='" + studentName + '\'' +
                ", classID=" + classID +
                ", className='" + className + '\'' +
                ", testID=" + testID +
                ", testName='" + testName + '\'' +
                ", testStatus=" + testStatus +
                ", testTime='" + testTime + '\'' +
                ", subjectID=" + subjectID +
                ", questionId='" + questionId + '\'' +
                ", testPrintNum='" + testPrintNum + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
