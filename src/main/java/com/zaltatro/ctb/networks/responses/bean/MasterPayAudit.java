/*
 * Data holder with integer id, enrollId, resourceId and resourceType fields and a string stuName.
 * Each one is reachable through a plain getter and setter.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class MasterPayAudit {
    private int id;
    private int enrollId;
    private int resourceId;
    /**
     * resourceType is a raw int. This class defines no constants for it and accepts any value.
     */
    private int resourceType;
    private String stuName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(int enrollId) {
        this.enrollId = enrollId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
