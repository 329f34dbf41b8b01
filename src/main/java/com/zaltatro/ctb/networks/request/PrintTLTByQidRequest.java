/*
 * Holds a student id, a question id, a num and a token for the ctbApp/printTLTByQid call, each
 * with a plain getter and setter.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printTLTByQid?", builder = CTBParamsBuilder.class)
public class PrintTLTByQidRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * questionId and num are ints; both read 0 until set, and no setter checks the value.
     */
    private int questionId;
    private int num;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Puts the superclass's text before this class's field list.
        return super.toString() + "PrintCTBRequest{" +
                "studentID=" + studentID +
                ", questionId=" + questionId +
                ", num=" + num +
                ", token=" + token +
                '}';
    }
}
