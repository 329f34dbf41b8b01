/*
 * Data holder with a name, an integer type, a description, a levelEndTime string and an integer
 * expired field, all read and written through plain accessors.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class Role {
    private String name;
    private int type;
    private String description;
    private String levelEndTime;
    /**
     * expired is an int rather than a boolean. levelEndTime stays a string, and this class never
     * compares the two.
     */
    private int expired;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevelEndTime() {
        return levelEndTime;
    }

    public void setLevelEndTime(String levelEndTime) {
        this.levelEndTime = levelEndTime;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }
}
