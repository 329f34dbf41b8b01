/*
 * Holds one student's error figures for a homework: teacher, class and homework ids, an error
 * count, an error rate and a question-list string. Two nested comparators rank students by rate or
 * by count. Each is given ASC or DESC at construction and checks only for DESC, so any other value
 * sorts ascending.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.Comparator;

/**
 * 学生作业错误率
 */
public class StudentErrorRate {

    private int id;
    private int teacherId;
    private int classId;
    private int homeworkId;
    private int studentId;
    private String studentName;
    private int errorNum;
    private double errorRate;
    private String questionList;
    /**
     * These direction constants have the same values as those in Statistics but are declared
     * separately. The comparators in this class read these ones.
     */
    public static final int ASC = 0;
    public static final int DESC = 1;

    public void setId(int id) {
        this.id = id;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public void setErrorRate(double errorRate) {
        this.errorRate = errorRate;
    }

    public int getId() {
        return id;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getClassId() {
        return classId;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public double getErrorRate() {
        return errorRate;
    }

    public String getQuestionList() {
        return questionList;
    }

    public void setQuestionList(String questionList) {
        this.questionList = questionList;
    }

    public static class ErrorRateComparator implements Comparator<StudentErrorRate> {

        /**
         * The sole constructor always overwrites this field, so the DESC initializer never applies
         * by itself.
         */
        private int sortType = DESC;

        public ErrorRateComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(StudentErrorRate lhs, StudentErrorRate rhs) {
            // Compares the double rates with < and ==. Under DESC, 0.4 against 0.25 returns -1, so
            // the higher rate sorts first; ascending gives the reverse, and equal rates return 0.
            if (DESC == sortType) {
                if (lhs.getErrorRate() < rhs.getErrorRate()) {
                    return 1;
                } else if (lhs.getErrorRate() == rhs.getErrorRate()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (lhs.getErrorRate() < rhs.getErrorRate()) {
                    return -1;
                } else if (lhs.getErrorRate() == rhs.getErrorRate()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }

    public static class ErrorNumComparator implements Comparator<StudentErrorRate> {

        private int sortType = DESC;

        public ErrorNumComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(StudentErrorRate lhs, StudentErrorRate rhs) {
            // Same layout as the rate comparator but on the int errorNum. Under DESC, 3 against 8
            // returns 1, which puts the student with 8 errors first.
            if (DESC == sortType) {
                if (lhs.getErrorNum() < rhs.getErrorNum()) {
                    return 1;
                } else if (lhs.getErrorNum() == rhs.getErrorNum()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (lhs.getErrorNum() < rhs.getErrorNum()) {
                    return -1;
                } else if (lhs.getErrorNum() == rhs.getErrorNum()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }
}
