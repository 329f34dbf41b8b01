/*
 * Carries the fields of a client-version record and has no logic beyond plain getters and setters.
 * The sample values in the field comment show its shape, with appVesion and createTime held as
 * strings rather than as numbers or dates.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class ClientVersion {

    /**
     * id : 9
     * appName : dazhuizhunextStudent
     * appCode : dazhuizhunextStudent
     * appVesion : 201602031344412
     * createTime : 2016-02-03 13:43:45.0
     * downUrl : https://downloads.example/app-signed.apk
     * terminalType : 2
     * isforce : 1
     */

    private int id;
    /**
     * Every field is only stored and returned unchanged; no setter checks its input, so null
     * strings and any int values pass through as given.
     */
    private String appName;
    private String appCode;
    private String appVesion;
    private String createTime;
    private String downUrl;
    /**
     * terminalType and isforce are kept as raw ints; this class attaches no meaning to any
     * particular value.
     */
    private int terminalType;
    private int isforce;

    public void setId(int id) {
        this.id = id;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppVesion(String appVesion) {
        this.appVesion = appVesion;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public void setIsforce(int isforce) {
        this.isforce = isforce;
    }

    public int getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppVesion() {
        return appVesion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public int getIsforce() {
        return isforce;
    }
}
