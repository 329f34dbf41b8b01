/*
 * One question within a teacher's homework. It holds the correct answer, the split-out image
 * paths, and the question's number and id both in its source paper (the old fields) and in the
 * homework (the work fields). Every member is a bare getter or setter, so values pass through
 * unchanged.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class TeacherQuestion {

    protected String cAnswer;
    protected String topic;//试卷拆题之后的图片url,多张图之间用 | 分隔
    /**
     * oldTopicID is numeric while workTopicID is a string, matching the sample, where workTopicID
     * arrives as an empty string.
     */
    protected int oldTopicID;
    protected String oldNum;
    protected String oldtopic;
    protected String workTopicID;
    protected String workNum;

    public void setOldTopicID(int oldTopicID) {
        this.oldTopicID = oldTopicID;
    }

    public void setOldNum(String oldNum) {
        this.oldNum = oldNum;
    }

    public void setOldtopic(String oldtopic) {
        this.oldtopic = oldtopic;
    }

    public void setWorkTopicID(String workTopicID) {
        this.workTopicID = workTopicID;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Named setCAnswer/getCAnswer for the cAnswer field, the key the sample data uses for the
     * correct option.
     */
    public void setCAnswer(String cAnswer) {
        this.cAnswer = cAnswer;
    }

    public int getOldTopicID() {
        return oldTopicID;
    }

    public String getOldNum() {
        return oldNum;
    }

    public String getOldtopic() {
        return oldtopic;
    }

    public String getWorkTopicID() {
        return workTopicID;
    }

    public String getWorkNum() {
        return workNum;
    }

    public String getTopic() {
        return topic;
    }

    public String getCAnswer() {
        return cAnswer;
    }
}
