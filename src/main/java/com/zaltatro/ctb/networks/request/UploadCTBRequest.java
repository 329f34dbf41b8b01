/*
 * Carries an upload about one student's test to path ctbApp/uploadCTB. It holds the student and
 * the class by id and name, the test by id, name, time and type, the subject, the question ids as
 * a string, a print number and the token. The fields match those of StaffUploadCTBRequest except
 * that there is no staffId, and testType stands where that class has testStatus. Setters store
 * values unchecked, and CTBParamsBuilder, named in the annotation, builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 上传错题界面中的上传巩固本按钮
 */
@HttpRequest(host = "", path = "ctbApp/uploadCTB?", builder = CTBParamsBuilder.class)
public class UploadCTBRequest extends BaseCTBRequest {

    /**
     * Uses the upper-case ID spelling, so the accessors are getStudentID and setStudentID, while
     * other requests use studentId.
     */
    private int studentID;
    private String studentName;
    private int classID;
    private String className;
    private int testID;
    private String testName;
    /**
     * Free text with no format check.
     */
    private String testTime;
    private int subjectID;
    /**
     * A String, unlike the other int ids, so whatever text the caller builds passes on unchanged.
     */
    private String questionId;
    /**
     * An int with no range check; stays 0 unless set.
     */
    private int testType;
    /**
     * A String held as given, not a number.
     */
    private String testPrintNum;
    private String token;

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

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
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
        // Prints all twelve fields in declaration order, quoting the String ones, then the base
        // class's text.
        return "UploadCTBRequest{" +
                "studentID=" + studentID +
                ", studentName='" + studentName + '\'' +
                ", classID=" + classID +
                ", className='" + className + '\'' +
                ", testID=" + testID +
                ", testName='" + testName + '\'' +
                ", testTime='" + testTime + '\'' +
                ", subjectID=" + subjectID +
                ", questionId='" + questionId + '\'' +
                ", testType=" + testType +
                ", testPrintNum='" + testPrintNum + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
