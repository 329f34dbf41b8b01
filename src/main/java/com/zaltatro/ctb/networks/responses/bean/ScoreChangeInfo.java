/*
 * Holds one score-change entry as plain mutable fields with no validation: content, date, score
 * message, month date and a display flag.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class ScoreChangeInfo {

    private String content;
    /**
     * date and monthDate are separate strings, and neither is derived from the other here.
     */
    private String date;
    private String scoreMsg;
    private boolean ifShowDealTime;
    private String monthDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScoreMsg() {
        return scoreMsg;
    }

    public void setScoreMsg(String scoreMsg) {
        this.scoreMsg = scoreMsg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isShowDealTime() {
        return ifShowDealTime;
    }

    /**
     * Setter for the flag, written as an isShowDealTime(boolean) overload rather than a
     * setShowDealTime method; the flag defaults to false.
     */
    public void isShowDealTime(boolean ifShowDealTime) {
        this.ifShowDealTime = ifShowDealTime;
    }

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }
}
