/*
 * Sends a question's answer data to path ctbApp/uploadAnswerImg: the teacher id, the question id,
 * a text answer, a knowledge point id, a difficulty value and the token. Apart from teacherId
 * every field is a String, so ids and difficulty travel as whatever text the caller sets. Nothing
 * is validated here, and CTBParamsBuilder, named in the annotation, builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 老师和学生上传题目图片接口
 */
@HttpRequest(host = "", path = "ctbApp/uploadAnswerImg?", builder = CTBParamsBuilder.class)
public class UploadAnswerImgRequest extends BaseCTBRequest {

    private int teacherId;//老师Id
    private String questionId;//习题Id
    private String textAnswer;//文本答案
    private String basicKnowId;//知识点Id
    /**
     * A String rather than a number, so no numeric range applies here.
     */
    private String diff;//难度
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

    public String getTextAnswer() {
        return textAnswer;
    }

    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
    }

    public String getBasicKnowId() {
        return basicKnowId;
    }

    public void setBasicKnowId(String basicKnowId) {
        this.basicKnowId = basicKnowId;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Quotes every String field; the int teacherId prints bare, as 0 when unset.
        return "UploadAnswerImgRequest{" +
                "teacherId=" + teacherId +
                ", questionId='" + questionId + '\'' +
                ", textAnswer='" + textAnswer + '\'' +
                ", basicKnowId='" + basicKnowId + '\'' +
                ", diff='" + diff + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
