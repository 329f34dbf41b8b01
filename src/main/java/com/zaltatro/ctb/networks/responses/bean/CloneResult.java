/*
 * Holds three int identifiers, spid, cloneId and sourceId, each read and written only through its
 * plain getter and setter, with no checks or derived values.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class CloneResult {

    /**
     * spid : 8239884
     * cloneId : 8331441
     * sourceId : 8329219
     */

    private int spid;
    private int cloneId;
    private int sourceId;

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getCloneId() {
        return cloneId;
    }

    public void setCloneId(int cloneId) {
        this.cloneId = cloneId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
