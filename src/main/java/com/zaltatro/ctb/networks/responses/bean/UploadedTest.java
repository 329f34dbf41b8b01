/*
 * Data holder for one uploaded test. It holds its own id, testId, subjectId, studentId and an
 * integer status, the strings testName, retInfo and uploadTime, and an ArrayList of TestImg
 * entries. Every value is set and read through plain accessors with no checks.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.ArrayList;

public class UploadedTest {
    private int id;
    private int testId;
    private String testName;
    private int subjectId;
    private int studentId;
    /**
     * status is a raw int. This class defines no named values for it and accepts any number.
     */
    private int status;
    private String retInfo;
    private String uploadTime;
    /**
     * Stays null until setTestImg is called. The setter keeps the caller's list reference, so
     * edits made through either side are shared.
     */
    private ArrayList<TestImg> testImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public ArrayList<TestImg> getTestImg() {
        return testImg;
    }

    public void setTestImg(ArrayList<TestImg> testImg) {
        this.testImg = testImg;
    }
}
