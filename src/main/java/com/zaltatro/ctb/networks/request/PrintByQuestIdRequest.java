/*
 * Holds a student id, a dqId, a question id and a token for the ctbApp/printByQuestId call, each
 * with a plain getter and setter.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printByQuestId?", builder = CTBParamsBuilder.class)
public class PrintByQuestIdRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * dqId and questionId are ints that default to 0, so a request built without their setters
     * carries 0 for both.
     */
    private int dqId;
    private int questionId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getDqId() {
        return dqId;
    }

    public void setDqId(int dqId) {
        this.dqId = dqId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists the four fields, quoting only the token, then adds the superclass's toString.
        return "PrintByQuestIdRequest{" +
                "studentId=" + studentId +
                ", dqId=" + dqId +
                ", questionId=" + questionId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
