/*
 * Holds the parameters for the getTopic path: an int subject id and menu id, String question,
 * student and teacher ids, and a token. CTBParamsBuilder is named to build the call.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取题目接口
 */
@HttpRequest(host = "", path = "ctbApp/getTopic?", builder = CTBParamsBuilder.class)
public class GetTopicRequest extends BaseCTBRequest {

    private int subjectId;
    /**
     * The three ids are Strings, so each can be null or empty, and nothing here checks that it
     * holds digits. An unset one prints as 'null' in toString.
     */
    private String questionId;
    private String studentId;
    private String teacherId;
    /**
     * menuId is an int, while the other ids apart from subjectId are Strings.
     */
    private int menuId;
    private String token;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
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
        // String fields are wrapped in single quotes and ints are not. With subjectId 2 and
        // questionId "15", the text begins GetTopicRequest{subjectId=2, questionId='15'.
        return "GetTopicRequest{" +
                "subjectId=" + subjectId +
                ", questionId='" + questionId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", menuId=" + menuId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
