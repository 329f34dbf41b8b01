/*
 * Holds the values for the ctbApp/printCTBByKnowledgID call: a student id, a knowledgID, a
 * printImgAnswer int and a token, all through plain accessors.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printCTBByKnowledgID?", builder = CTBParamsBuilder.class)
public class PrintCTBByKnowledgIDRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * Kept as a String here, while PrintTLTByKnowledgIDRequest keeps its knowledgID as an int;
     * null is accepted and stays null.
     */
    private String knowledgID;
    /**
     * printImgAnswer is an int, 0 until set; this class does not check which values are allowed.
     */
    private int printImgAnswer;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public String getKnowledgID() {
        return knowledgID;
    }

    public void setKnowledgID(String knowledgID) {
        this.knowledgID = knowledgID;
    }

    public int getPrintImgAnswer() {
        return printImgAnswer;
    }

    public void setPrintImgAnswer(int printImgAnswer) {
        this.printImgAnswer = printImgAnswer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Unlike several sibling requests, this one puts the superclass's text first, followed by
        // this class's values.
        return super.toString() + "PrintCTBByKnowledgIDRequest{" +
                "studentID=" + studentID +
                ", homeWorkID=" + knowledgID +
                ", printImgAnswer=" + printImgAnswer +
                ", token=" + token +
                '}';
    }
}
