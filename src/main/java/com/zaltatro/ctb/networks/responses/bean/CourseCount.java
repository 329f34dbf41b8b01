/*
 * Holds a test count and a class count as floats, so whole values such as 3 come back as 3.0;
 * there are only plain getters and setters.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class CourseCount {

    /**
     * testCount : 3
     * classCount : 25
     */

    private float testCount;
    private float classCount;

    public float getTestCount() {
        return testCount;
    }

    public void setTestCount(float testCount) {
        this.testCount = testCount;
    }

    public float getClassCount() {
        return classCount;
    }

    public void setClassCount(float classCount) {
        this.classCount = classCount;
    }
}
