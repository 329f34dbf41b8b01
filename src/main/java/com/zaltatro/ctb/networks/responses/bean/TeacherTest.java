/*
 * Data holder with its own integer id, a separate testId and a testName. The two ids are distinct
 * fields and are set independently.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class TeacherTest {
    private int id;
    private int testId;
    private String testName;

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
}
