/*
 * Holds one message record as plain mutable fields, each with a setter and a getter that store and
 * return it unchanged, with no validation or derived values.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class MsgInfo {

    /**
     * Int fields start at 0 and String fields at null until set, so for the ints a missing value
     * cannot be told apart from an explicit 0.
     */
    private int id;
    private int fromid;
    private String fromname;
    private int fromtype;
    /**
     * Both time values are kept as raw strings; nothing here parses or compares them.
     */
    private String ctime;
    private String msgtime;
    private String msginfo;
    private int notifyobj;
    /**
     * toids is held as one string; nothing here splits it into separate ids.
     */
    private String toids;
    private int notifytype;

    public void setId(int id) {
        this.id = id;
    }

    public void setFromid(int fromid) {
        this.fromid = fromid;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public void setFromtype(int fromtype) {
        this.fromtype = fromtype;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setMsgtime(String msgtime) {
        this.msgtime = msgtime;
    }

    public void setMsginfo(String msginfo) {
        this.msginfo = msginfo;
    }

    public void setNotifyobj(int notifyobj) {
        this.notifyobj = notifyobj;
    }

    public void setToids(String toids) {
        this.toids = toids;
    }

    public void setNotifytype(int notifytype) {
        this.notifytype = notifytype;
    }

    public int getId() {
        return id;
    }

    public int getFromid() {
        return fromid;
    }

    public String getFromname() {
        return fromname;
    }

    public int getFromtype() {
        return fromtype;
    }

    public String getCtime() {
        return ctime;
    }

    public String getMsgtime() {
        return msgtime;
    }

    public String getMsginfo() {
        return msginfo;
    }

    public int getNotifyobj() {
        return notifyobj;
    }

    public String getToids() {
        return toids;
    }

    public int getNotifytype() {
        return notifytype;
    }
}
