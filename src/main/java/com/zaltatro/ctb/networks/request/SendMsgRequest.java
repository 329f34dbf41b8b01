/*
 * Holds one outgoing message for the ctbApp/sendMsg? endpoint, bound to that path and to
 * CTBParamsBuilder by the xUtils @HttpRequest annotation. userType, userID and userName describe
 * the sender, and msgTime and msgInfo describe the message. notifyObj and toIDS describe the
 * recipients, and a token goes alongside. Every setter stores its argument unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 发送消息接口
 */
@HttpRequest(host = "", path = "ctbApp/sendMsg?", builder = CTBParamsBuilder.class)
public class SendMsgRequest extends BaseCTBRequest {

    private int userType;
    private int userID;
    private String userName;
    /**
     * msgTime is a String the caller formats, and nothing here fills it with the current time.
     */
    private String msgTime;
    private String msgInfo;
    /**
     * notifyObj is a bare int with no named values in this class, and it defaults to 0.
     */
    private int notifyObj;
    /**
     * toIDS carries every recipient in one String, so the caller joins them before setting it.
     */
    private String toIDS;
    private String token;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public int getNotifyObj() {
        return notifyObj;
    }

    public void setNotifyObj(int notifyObj) {
        this.notifyObj = notifyObj;
    }

    public String getToIDS() {
        return toIDS;
    }

    public void setToIDS(String toIDS) {
        this.toIDS = toIDS;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "SendMsgRequest{" +
                "userType=" + userType +
                ", userID=" + userID +
                ", userName='" + userName + '\'' +
                ", msgTime='" + msgTime + '\'' +
                ", msgInfo='" + msgInfo + '\'' +
                ", notifyObj=" + notifyObj +
                ", toIDS='" + toIDS + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
