/*
 * Bean with two ints, badge and noticetype, and a toString that prints both.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class BadgeCount {

    private int badge;
    private int noticetype;

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getNoticetype() {
        return noticetype;
    }

    public void setNoticetype(int noticetype) {
        this.noticetype = noticetype;
    }

    /**
     * Wraps both ints in single quotes: for example, badge 3 and noticetype 1 print
     * BadgeCount{badge='3', noticetype='1'}.
     */
    @Override
    public String toString() {
        return "BadgeCount{" +
                "badge='" + badge + '\'' +
                ", noticetype='" + noticetype + '\'' +
                '}';
    }
}
