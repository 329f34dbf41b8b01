/*
 * Holds the values for ctbApp/printTLTByCTBNum: a student id, two strings CTBNum and CTBPrintNum,
 * a num, printImgAnswer and a token. Each value is set and read through plain accessors with no
 * checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printTLTByCTBNum?", builder = CTBParamsBuilder.class)
public class PrintTLTByCTBNumRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * These two fields keep capitalised names, and their accessors follow them as getCTBNum and
     * getCTBPrintNum.
     */
    private String CTBNum;
    private String CTBPrintNum;
    /**
     * num and printImgAnswer are ints that read 0 until their setters run.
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

    public String getCTBNum() {
        return CTBNum;
    }

    public void setCTBNum(String CTBNum) {
        this.CTBNum = CTBNum;
    }

    public String getCTBPrintNum() {
        return CTBPrintNum;
    }

    public void setCTBPrintNum(String CTBPrintNum) {
        this.CTBPrintNum = CTBPrintNum;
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
        // The superclass's text comes first, then this class's values.
        return super.toString() + "PrintTLTByCTBNumRequest{" +
                "studentID=" + studentID +
                ", CTBNum=" + CTBNum +
                ", CTBPrintNum=" + CTBPrintNum +
                ", printImgAnswer=" + printImgAnswer +
                ", token=" + token +
                '}';
    }
}
