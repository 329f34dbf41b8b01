/*
 * Carries a staff id, a type, a String of student ids, message content and a token for the
 * ctbApp/push? endpoint. Like the other request classes, it only stores what the setters receive.
 * The @HttpRequest annotation supplies the path and the CTBParamsBuilder builder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 推送接口
 */
@HttpRequest(host = "", path = "ctbApp/push?", builder = CTBParamsBuilder.class)
public class PushRequest extends BaseCTBRequest {

    private int staffId;
    /**
     * Unlike most type fields in these requests, this one is a String, so setType takes text
     * rather than a number.
     */
    private String type;
    /**
     * One String for all targeted students; any joining of several ids must happen before
     * setStuIds is called.
     */
    private String stuIds;
    /**
     * Stored as given. It is quoted in toString, so a null value shows as content='null'.
     */
    private String content;
    private String token;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStuIds() {
        return stuIds;
    }

    public void setStuIds(String stuIds) {
        this.stuIds = stuIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints staffId bare and the four String fields single-quoted, then appends super.toString().
     */
    @Override
    public String toString() {
        return "PushRequest{" +
                "staffId=" + staffId +
                ", type='" + type + '\'' +
                ", stuIds='" + stuIds + '\'' +
                ", content='" + content + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
