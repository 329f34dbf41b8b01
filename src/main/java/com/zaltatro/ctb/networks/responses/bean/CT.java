/*
 * Bean with one getter and setter pair per field. When it is parsed with Gson, each field is
 * filled only from a JSON key of exactly its name, because Gson reads fields, not accessors.
 */
package com.zaltatro.ctb.networks.responses.bean;

/**
 * Description: 查询假期作业,返回的作业实体
 */

public class CT {
    /**
     * Absent ids stay 0, so a missing key cannot be told apart from an id of 0.
     */
    private int ctId;
    private int questionId;
    private String topic;
    /**
     * The JSON key is eReasonId with a lowercase e. The accessors geteReasonId and seteReasonId
     * keep that casing, and Gson uses the field name regardless of them.
     */
    private int eReasonId;
    private String ereason;
    private String esummary;
    /**
     * Held as a String while ctId and questionId are ints, so Gson turns a JSON number here into
     * its text form.
     */
    private String knowledgID;
    private String knowledgName;
    /**
     * Plain counts kept as ints. No ratio is computed from them here, and myRRate and classRRate
     * are set separately.
     */
    private int errnum;
    private int totalNum;
    /**
     * Stored as doubles exactly as received; nothing here scales them to or from percent or checks
     * their range.
     */
    private double myRRate;
    private double classRRate;
    private String ctbNum;
    /**
     * Camel-cased testPrintNum, unlike testprintnum in CTBImg, so the two beans read different
     * JSON keys.
     */
    private String testPrintNum;
    private int tendency;
    /**
     * These are ints, not booleans: a JSON true or false here makes Gson throw, and
     * BaseCTBResponse.parse rethrows that.
     */
    private int uploadAnswer;
    private int hidWarn;
    private int isHid;
    /**
     * A String that stays null when the key is absent; nothing here checks its format.
     */
    private String imgAnswer;
    /**
     * An int that reads as 0 when the key is absent.
     */
    private int editorType;

    public int getCtId() {
        return ctId;
    }

    public void setCtId(int ctId) {
        this.ctId = ctId;
    }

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

    public int geteReasonId() {
        return eReasonId;
    }

    public void seteReasonId(int eReasonId) {
        this.eReasonId = eReasonId;
    }

    public String getEreason() {
        return ereason;
    }

    public void setEreason(String ereason) {
        this.ereason = ereason;
    }

    public String getEsummary() {
        return esummary;
    }

    public void setEsummary(String esummary) {
        this.esummary = esummary;
    }

    public String getKnowledgID() {
        return knowledgID;
    }

    public void setKnowledgID(String knowledgID) {
        this.knowledgID = knowledgID;
    }

    public String getKnowledgName() {
        return knowledgName;
    }

    public void setKnowledgName(String knowledgName) {
        this.knowledgName = knowledgName;
    }

    public int getErrnum() {
        return errnum;
    }

    public void setErrnum(int errnum) {
        this.errnum = errnum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public double getMyRRate() {
        return myRRate;
    }

    public void setMyRRate(double myRRate) {
        this.myRRate = myRRate;
    }

    public double getClassRRate() {
        return classRRate;
    }

    public void setClassRRate(double classRRate) {
        this.classRRate = classRRate;
    }

    public String getCtbNum() {
        return ctbNum;
    }

    public void setCtbNum(String ctbNum) {
        this.ctbNum = ctbNum;
    }

    public String getTestPrintNum() {
        return testPrintNum;
    }

    public void setTestPrintNum(String testPrintNum) {
        this.testPrintNum = testPrintNum;
    }

    public int getTendency() {
        return tendency;
    }

    public void setTendency(int tendency) {
        this.tendency = tendency;
    }

    public int getUploadAnswer() {
        return uploadAnswer;
    }

    public void setUploadAnswer(int uploadAnswer) {
        this.uploadAnswer = uploadAnswer;
    }

    public String getImgAnswer() {
        return imgAnswer;
    }

    public void setImgAnswer(String imgAnswer) {
        this.imgAnswer = imgAnswer;
    }

    public int getIsHid() {
        return isHid;
    }

    public void setIsHid(int isHid) {
        this.isHid = isHid;
    }

    public int getHidWarn() {
        return hidWarn;
    }

    public void setHidWarn(int hidWarn) {
        this.hidWarn = hidWarn;
    }

    public int getEditorType() {
        return editorType;
    }

    public void setEditorType(int editorType) {
        this.editorType = editorType;
    }
}
