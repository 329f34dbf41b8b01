/*
 * Pairs an integer testId with a testName string behind plain getters and setters, without
 * validating either value.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class TpTest {
    private int testId;
    private String testName;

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
