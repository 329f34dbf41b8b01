/*
 * Plain holder for one question's data in a course view, with only getters and setters. It carries
 * the question id and topic, a print number, and the ids and names of the students who got the
 * question wrong. It also holds a line position with a per-line question count, and knowledge text
 * plus its id.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class StudentCourseCT {

    private int questionId;
    private String topic;
    private String testPrintNum;
    /**
     * errStuIds and errStuNames are kept as single strings. This class does no splitting or
     * pairing of them, so any list format is set by the code that writes and reads them.
     */
    private String errStuIds;
    private String errStuNames;
    private int linenumber;
    private int questionsPLine;
    private String konwMsg;
    private String knowId;

    public int getQuestionId() {
        return questionId;
    }
    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
    public String getTopic() {
        return topic;
    }
    public void setTopic(String topic) {
        this.topic = topic;
    }
    public String getTestPrintNum() {
        return testPrintNum;
    }
    public void setTestPrintNum(String testPrintNum) {
        this.testPrintNum = testPrintNum;
    }
    public String getErrStuIds() {
        return errStuIds;
    }
    public void setErrStuIds(String errStuIds) {
        this.errStuIds = errStuIds;
    }
    public String getErrStuNames() {
        return errStuNames;
    }
    public void setErrStuNames(String errStuNames) {
        this.errStuNames = errStuNames;
    }
    public int getLinenumber() {
        return linenumber;
    }
    public void setLinenumber(int linenumber) {
        this.linenumber = linenumber;
    }
    public int getQuestionsPLine() {
        return questionsPLine;
    }
    public void setQuestionsPLine(int questionsPLine) {
        this.questionsPLine = questionsPLine;
    }
    public String getKonwMsg() {
        return konwMsg;
    }
    public void setKonwMsg(String konwMsg) {
        this.konwMsg = konwMsg;
    }
    public String getKnowId() {
        return knowId;
    }
    public void setKnowId(String knowId) {
        this.knowId = knowId;
    }
}
