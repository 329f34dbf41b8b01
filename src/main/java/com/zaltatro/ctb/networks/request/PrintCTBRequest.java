/*
 * Holds a student id, a ctbNUM string, printImgAnswer and a token for the ctbApp/printCTB call.
 * The field set mirrors PrintCTBByKnowledgIDRequest, with ctbNUM in place of knowledgID.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printCTB?", builder = CTBParamsBuilder.class)
public class PrintCTBRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * ctbNUM is stored as given; nothing here parses or checks it.
     */
    private String ctbNUM;
    private int printImgAnswer;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public String getCtbNUM() {
        return ctbNUM;
    }

    public void setCtbNUM(String ctbNUM) {
        this.ctbNUM = ctbNUM;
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
        // Superclass text comes first, then the four fields without quotes, so a null ctbNUM or
        // token prints as null.
        return super.toString() + "PrintCTBRequest{" +
                "studentID=" + studentID +
                ", ctbNUM=" + ctbNUM +
                ", printImgAnswer=" + printImgAnswer +
                ", token=" + token +
                '}';
    }
}
