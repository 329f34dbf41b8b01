/*
 * Holds one question record with its teacher, class, subject and knowledge ids and names, plus
 * personal and class accuracy figures, all set and read through plain accessors. The nested
 * CaccuracyComparator sorts such records by personal accuracy, in a direction chosen when it is
 * built.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.Comparator;

/**
 * 学生错题bean
 */
public class WrongQuestion {
    public static final int ASC = 0;
    public static final int DESC = 1;
    private int id;
    private int teacherId;
    private int classId;
    private int subjectId;
    private int questionsId;
    private double caccuracy;//个人正确率
    private double gaccuracy;//班级正确率
    private int stattag;//区分正式开班学生和非正式到班学生 1为非正式到班学生 0为正式到班学生
    /**
     * Read and written through getStsttime and setStsttime, whose spelling differs from the field
     * name.
     */
    private String ststtime;
    private String knowledgName;
    private String knowledgId;
    private String className;

    public void setId(int id) {
        this.id = id;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setQuestionsId(int questionsId) {
        this.questionsId = questionsId;
    }

    public void setKnowledgId(String knowledgId) {
        this.knowledgId = knowledgId;
    }

    public void setKnowledgName(String knowledgName) {
        this.knowledgName = knowledgName;
    }

    public void setGaccuracy(double gaccuracy) {
        this.gaccuracy = gaccuracy;
    }

    public void setCaccuracy(double caccuracy) {
        this.caccuracy = caccuracy;
    }

    public void setStsttime(String ststtime) {
        this.ststtime = ststtime;
    }

    public void setStattag(int stattag) {
        this.stattag = stattag;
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

    public String getClassName() {
        return className;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getQuestionsId() {
        return questionsId;
    }

    public String getKnowledgId() {
        return knowledgId;
    }

    public String getKnowledgName() {
        return knowledgName;
    }

    public double getGaccuracy() {
        return gaccuracy;
    }

    public double getCaccuracy() {
        return caccuracy;
    }

    public String getStsttime() {
        return ststtime;
    }

    public int getStattag() {
        return stattag;
    }


    /**
     * Compares by caccuracy, the personal accuracy. Only DESC sorts higher accuracies first, and
     * any other sortType, not just ASC, sorts them last. Equal accuracies return 0 in both
     * branches.
     */
    public static class CaccuracyComparator implements Comparator<WrongQuestion> {
        /**
         * The only constructor always overwrites this, so the DESC initializer never takes effect
         * on its own.
         */
        private int sortType = DESC;

        public CaccuracyComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(WrongQuestion o1, WrongQuestion o2) {
            // Example with ASC: caccuracy 0.8 against 0.5 returns 1, so 0.5 sorts first. A NaN
            // accuracy fails both the greater-than and the equality test, so it always lands in
            // the last branch.
            if (DESC != sortType) {
                if (o1.getCaccuracy() > o2.getCaccuracy()) {
                    return 1;
                } else if (o1.getCaccuracy() == o2.getCaccuracy()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                // Example with DESC: 0.8 against 0.5 returns -1, so 0.8 sorts first.
                if (o1.getCaccuracy() > o2.getCaccuracy()) {
                    return -1;
                } else if (o1.getCaccuracy() == o2.getCaccuracy()) {
                    return 0;
                } else {
                    return 1;
                }
            }

        }
    }
}
