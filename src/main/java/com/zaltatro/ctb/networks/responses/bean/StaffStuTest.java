/*
 * Data holder that links a studentId and a testId with a testName string. Both ids are plain ints
 * and default to zero until they are set.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class StaffStuTest {
    private int studentId;
    private int testId;
    private String testName;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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
}
