/*
 * Holds one question's error statistics as plain mutable fields and supplies two comparators that
 * order instances by error rate or by error count. Each comparator takes a direction from the ASC
 * and DESC constants in its constructor and tests only for DESC, so every other value yields
 * ascending order.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.Comparator;

public class QuestionErrorRate {
    public static final int ASC = 0;//升序
    public static final int DESC = 1;//降序

    /**
     * id : 0
     * teacherId : 0
     * classId : 0
     * homeworkId : 0
     * questionsId : 0
     * workNum : 0
     * errorNum : 0
     * errorRate : 0
     */

    private int id;
    private int teacherId;
    private int classId;
    private int homeworkId;
    private int questionsId;
    private String workNum;
    private int errorNum;
    private double errorRate;
    /**
     * Unlike the other fields this one is protected, so subclasses can read and write it directly.
     * It is held as a single string and is not parsed here.
     */
    protected String studentList;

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

    public void setQuestionsId(int questionsId) {
        this.questionsId = questionsId;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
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

    public int getQuestionsId() {
        return questionsId;
    }

    public String getWorkNum() {
        return workNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public double getErrorRate() {
        return errorRate;
    }

    public String getStudentList() {
        return studentList;
    }

    public void setStudentList(String studentList) {
        this.studentList = studentList;
    }

    /**
     * Compares the double error rates with < and ==. When either rate is NaN, both tests fail and
     * the final branch decides the result.
     */
    public static class ErrorRateComparator implements Comparator<QuestionErrorRate> {
        private int sortType = DESC;

        public ErrorRateComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(QuestionErrorRate lhs, QuestionErrorRate rhs) {
            if (DESC == sortType) {
                // Example: rates 0.2 and 0.5 under DESC give compare(0.2, 0.5) = 1, so 0.5 sorts
                // first; under ASC the same pair returns -1.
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

    /**
     * Same scheme as ErrorRateComparator, applied to the int error counts, so it returns 0 exactly
     * when the counts are equal.
     */
    public static class ErrorNumComparator implements Comparator<QuestionErrorRate> {
        private int sortType = DESC;

        public ErrorNumComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(QuestionErrorRate lhs, QuestionErrorRate rhs) {
            if (DESC == sortType) {
                // Example: counts 4 and 9 under DESC give compare(4, 9) = 1, placing 9 first;
                // swapping the arguments gives -1.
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
