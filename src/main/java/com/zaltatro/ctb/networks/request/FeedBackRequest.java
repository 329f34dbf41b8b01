/*
 * Gathers one feedback submission for ctbApp/feedback: terminal type and name, an app code, a user
 * id, a feedback type and text, and three contact strings. Callers fill it through the setters,
 * which store values unchanged, and CTBParamsBuilder is named in the annotation as the builder.
 * Unlike most sibling requests, it has no token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/feedback?", builder = CTBParamsBuilder.class)
public class FeedBackRequest extends BaseCTBRequest {

    /**
     * terminaltype and feedbacktype are plain ints with no named constants or checks here, so each
     * reads 0 until set and any value is kept.
     */
    private int terminaltype;
    private String appcode;
    private String terminalname;
    private int userid;
    private int feedbacktype;
    private String feedbackinfo;
    /**
     * The three contact fields are independent Strings; the class does not require any of them,
     * and each stays null unless set.
     */
    private String email;
    private String qq;
    private String phone;

    public int getTerminaltype() {
        return terminaltype;
    }

    public void setTerminaltype(int terminaltype) {
        this.terminaltype = terminaltype;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getTerminalname() {
        return terminalname;
    }

    public void setTerminalname(String terminalname) {
        this.terminalname = terminalname;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getFeedbacktype() {
        return feedbacktype;
    }

    public void setFeedbacktype(int feedbacktype) {
        this.feedbacktype = feedbacktype;
    }

    public String getFeedbackinfo() {
        return feedbackinfo;
    }

    public void setFeedbackinfo(String feedbackinfo) {
        this.feedbackinfo = feedbackinfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Unlike most sibling requests, the base request's text comes first here, and the block
        // ends with a single brace character.
        return super.toString() + "FeedBackRequest{" +
                "terminaltype=" + terminaltype +
                ", appcode='" + appcode + '\'' +
                ", terminalname='" + terminalname + '\'' +
                ", userid=" + userid +
                ", feedbacktype=" + feedbacktype +
                ", feedbackinfo='" + feedbackinfo + '\'' +
                ", email='" + email + '\'' +
                ", qq='" + qq + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
