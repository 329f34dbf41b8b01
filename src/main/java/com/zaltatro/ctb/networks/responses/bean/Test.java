/*
 * Describes one test entry with integer testId and subject fields and the strings testName,
 * testTime and createTime. It is the element type of the tests list in Course.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class Test {
    private int testId;
    private String testName;
    private int subject;
    /**
     * testTime and createTime are kept as strings with no parsing or format check, so callers
     * handle any date format themselves.
     */
    private String testTime;
    private String createTime;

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

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
