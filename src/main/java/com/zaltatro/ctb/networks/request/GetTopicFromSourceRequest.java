/*
 * Collects the parameters for the getTopicFromSource path: a subject id, a source id and source
 * type, a question id, a student id and a menu id, all ints, plus a token. CTBParamsBuilder is
 * named to build the call. toString prints all seven fields, followed by the base class text.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 从来源获取题目
 */
@HttpRequest(host = "", path = "ctbApp/getTopicFromSource?", builder = CTBParamsBuilder.class)
public class GetTopicFromSourceRequest extends BaseCTBRequest {

    /**
     * Every int here defaults to 0, so this object cannot tell an unset id apart from an explicit
     * 0.
     */
    private int subjectId;
    private int sourceId;
    /**
     * sourceType is an int code with no values defined in this class. setSourceType accepts any
     * int.
     */
    private int sourceType;
    /**
     * questionId and studentId are ints here, whereas GetTopicRequest holds them as Strings.
     * Values move between the two only by conversion.
     */
    private int questionId;
    private int studentId;
    private int menuId;
    private String token;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and only the token is quoted.
        return "GetTopicFromSourceRequest{" +
                "subjectId=" + subjectId +
                ", sourceId=" + sourceId +
                ", sourceType=" + sourceType +
                ", questionId=" + questionId +
                ", studentId=" + studentId +
                ", menuId=" + menuId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
