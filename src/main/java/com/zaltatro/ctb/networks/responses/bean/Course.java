/*
 * Plain data holder for one course record. It holds date, start-time and end-time strings,
 * classroom and teacher names, a subject id, an integer flag, a list of Test entries and a display
 * boolean. All values are kept exactly as given, and the times stay strings that are never parsed.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.List;

public class Course {
    private String courseDate;
    private String stratTime;
    private String endTime;
    private String classroomName;
    private int subjectId;
    private String teacherName;
    private int flag;
    /**
     * Stays null until setTests is called. The setter keeps the caller's list reference, so later
     * changes to that list show here too.
     */
    private List<Test> tests;
    private boolean ifShowDateInHisList;

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getStratTime() {
        return stratTime;
    }

    public void setStratTime(String stratTime) {
        this.stratTime = stratTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<Test> getTests() {
        return tests;
    }

    public void setTests(List<Test> tests) {
        this.tests = tests;
    }

    /**
     * The getter and setter for ifShowDateInHisList share the name isShowDateInHisList and differ
     * only by parameter; the overload that takes a boolean is the setter.
     */
    public boolean isShowDateInHisList() {
        return ifShowDateInHisList;
    }

    public void isShowDateInHisList(boolean ifShowDateInHisList) {
        this.ifShowDateInHisList = ifShowDateInHisList;
    }
}
