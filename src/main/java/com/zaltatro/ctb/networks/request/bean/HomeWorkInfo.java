/*
 * Value holder for one homework entry: a topic id, an answer String and an int type. The only
 * constructor takes all three values, so the class has no no-argument constructor.
 */
package com.zaltatro.ctb.networks.request.bean;

public class HomeWorkInfo {
    /**
     * This id is a String, unlike the int ids in the other beans, so no numeric check is made on
     * it.
     */
    private String topicID;
    private String fanswer;
    private int type;

    public HomeWorkInfo(String topicID, String fanswer, int type) {
        this.topicID = topicID;
        this.fanswer = fanswer;
        this.type = type;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getFanswer() {
        return fanswer;
    }

    public void setFanswer(String fanswer) {
        this.fanswer = fanswer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
