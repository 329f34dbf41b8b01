/*
 * Holds one subject's learning-analysis counts, an error total and three planned-question counts,
 * together with the subject code and its display name. It only stores and returns values.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class StuLearningAnalysis {

    private int errnum;                 //错题数量
    private int planerrnum;             //需要巩固题数
    private int planextendnum;          //黑马预警题数
    private int plansimilarnum;         //拓展错题数
    /**
     * subject and subjectName are set separately, and nothing here keeps them in step. Both
     * setters must be called for both fields to be filled.
     */
    private String subject;
    private String subjectName;

    public int getPlanerrnum() {
        return planerrnum;
    }

    public void setPlanerrnum(int planerrnum) {
        this.planerrnum = planerrnum;
    }

    public int getPlanextendnum() {
        return planextendnum;
    }

    public void setPlanextendnum(int planextendnum) {
        this.planextendnum = planextendnum;
    }

    public int getErrnum() {
        return errnum;
    }

    public void setErrnum(int errnum) {
        this.errnum = errnum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getPlansimilarnum() {
        return plansimilarnum;
    }

    public void setPlansimilarnum(int plansimilarnum) {
        this.plansimilarnum = plansimilarnum;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
