/*
 * Holds a student id, a knowledgID, a num, printImgAnswer and a token for the
 * ctbApp/printTLTByKnowledgID call, through plain accessors.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printTLTByKnowledgID?", builder = CTBParamsBuilder.class)
public class PrintTLTByKnowledgIDRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * knowledgID is an int here, while PrintCTBByKnowledgIDRequest stores a String; an unset value
     * reads as 0.
     */
    private int knowledgID;
    /**
     * num and printImgAnswer are also ints that default to 0; no setter range-checks them.
     */
    private int num;
    private int printImgAnswer;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getKnowledgID() {
        return knowledgID;
    }

    public void setKnowledgID(int knowledgID) {
        this.knowledgID = knowledgID;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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
        // This class's fields come first, and the superclass's toString follows the closing brace.
        return "PrintTLTByKnowledgIDRequest{" +
                "studentID=" + studentID +
                ", knowledgID='" + knowledgID + '\'' +
                ", num=" + num +
                ", printImgAnswer=" + printImgAnswer +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
