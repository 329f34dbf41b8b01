/*
 * Sends teacherId, teacherType and an int questionId to ctbApp/delMyQuestion, with no token field
 * of its own. teacherType is passed through unchecked.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师和学生删除错题本题目接口
 */
@HttpRequest(host = "", path = "ctbApp/delMyQuestion?", builder = CTBParamsBuilder.class)
public class DelMyQuestionRequest extends BaseCTBRequest {

    private int teacherId;
    private int teacherType;
    /**
     * questionId is an int here, while CorrectQuestionsRequest holds its questionId as a String.
     */
    private int questionId;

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

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        return "DelMyQuestionRequest{" +
                "teacherId=" + teacherId +
                ", teacherType=" + teacherType +
                ", questionId=" + questionId +
                "} " + super.toString();
    }
}
