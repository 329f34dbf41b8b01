/*
 * Sets a teacher's review tag on questions through path ctbApp/updateTeacherCheckTag. It sends the
 * teacher id, a questionId string, a spCheckQuestionId string, an int checkTag and a token. Values
 * are stored unchecked, and CTBParamsBuilder, named in the annotation, builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 更新老师审阅标记
 */
@HttpRequest(host = "", path = "ctbApp/updateTeacherCheckTag?", builder = CTBParamsBuilder.class)
public class UpdateTeacherCheckTagRequest extends BaseCTBRequest {

    private int teacherId;
    /**
     * Both question fields are Strings, so any combined form the caller builds is passed on as is;
     * nothing here checks that either one is set.
     */
    private String questionId;
    private String spCheckQuestionId;
    /**
     * An int with no range check; stays 0 if never set.
     */
    private int checkTag;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSpCheckQuestionId() {
        return spCheckQuestionId;
    }

    public void setSpCheckQuestionId(String spCheckQuestionId) {
        this.spCheckQuestionId = spCheckQuestionId;
    }

    public int getCheckTag() {
        return checkTag;
    }

    public void setCheckTag(int checkTag) {
        this.checkTag = checkTag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "UpdateTeacherCheckTagRequest{" +
                "teacherId=" + teacherId +
                ", questionId='" + questionId + '\'' +
                ", spCheckQuestionId='" + spCheckQuestionId + '\'' +
                ", checkTag=" + checkTag +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
