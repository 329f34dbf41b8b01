/*
 * Holds the request parameters for the ctbApp/uploadTeacherQues endpoint, built by
 * CTBParamsBuilder with the annotation's host left empty. The caller fills the fields through the
 * setters. xUtils reads the declared fields of a RequestParams subclass, together with those
 * inherited from BaseCTBRequest, as request parameters. The inherited values are all set when the
 * object is constructed, so only the fields here are left for the caller.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/uploadTeacherQues?")
public class UploadTeacherQuesRequest extends BaseCTBRequest {

    /**
     * Nothing here checks or defaults the values, so an unset int stays 0 and an unset String
     * stays null.
     */
    private int teacherId;
    private int teacherType;
    /**
     * The ids are held as one String, not a list, and the class does no splitting or checking of
     * it.
     */
    private String queIds;
    private int squeId;
    private int ctype;
    private int knowledgeId;
    /**
     * toString prints this float in Java's float form, so 0.5f appears as diff=0.5.
     */
    private float diff;
    private String accessUrl;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public String getQueIds() {
        return queIds;
    }

    public void setQueIds(String queIds) {
        this.queIds = queIds;
    }

    public int getSqueId() {
        return squeId;
    }

    public void setSqueId(int squeId) {
        this.squeId = squeId;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public float getDiff() {
        return diff;
    }

    public void setDiff(float diff) {
        this.diff = diff;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    @Override
    public String toString() {
        // The text ends with BaseCTBRequest's toString, which itself appends RequestParams' text,
        // so one line shows the fields here and the common header values together.
        return "UploadTeacherQuesRequest{" +
                "teacherId=" + teacherId +
                ", teacherType=" + teacherType +
                ", queIds='" + queIds + '\'' +
                ", squeId=" + squeId +
                ", ctype=" + ctype +
                ", knowledgeId=" + knowledgeId +
                ", diff=" + diff +
                ", accessUrl=" + accessUrl +
                "} " + super.toString();
    }
}
