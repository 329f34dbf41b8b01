/*
 * Pairs an integer questionId with a string topic behind plain getters and setters, with no checks
 * on either value.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class SFTopic {
    private int questionId;
    private String topic;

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
}
