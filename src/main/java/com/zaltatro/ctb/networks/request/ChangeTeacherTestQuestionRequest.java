/*
 * Carries the ids for a call to ctbApp/changeTeacherTestQuestion: a teacher id, a teacher test id,
 * a question id and a teacher test relation id, plus a token. The class only stores and returns
 * these values, and the @HttpRequest annotation links it to that path and to CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/changeTeacherTestQuestion?", builder = CTBParamsBuilder.class)
public class ChangeTeacherTestQuestionRequest extends BaseCTBRequest{

    private int teacherId;
    private int teacherTestId;
    private int questionId;
    /**
     * Kept apart from teacherTestId and questionId, so a caller sets all three separately; any id
     * left unset reads 0.
     */
    private int teacherTestRelId;
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherTestId() {
        return teacherTestId;
    }

    public void setTeacherTestId(int teacherTestId) {
        this.teacherTestId = teacherTestId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getTeacherTestRelId() {
        return teacherTestRelId;
    }

    public void setTeacherTestRelId(int teacherTestRelId) {
        this.teacherTestRelId = teacherTestRelId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists all five fields, with the token in quotes, followed by the base request's text.
        return "ChangeTeacherTestQuestionRequest{" +
                "teacherId=" + teacherId +
                ", teacherTestId=" + teacherTestId +
                ", questionId=" + questionId +
                ", teacherTestRelId=" + teacherTestRelId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
