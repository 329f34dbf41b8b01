/*
 * Holds the values for one call to the ctbApp/addCTNotes endpoint. A caller fills the fields
 * through the setters, and the xUtils @HttpRequest annotation ties the class to that path and to
 * CTBParamsBuilder, with the host left empty. Each setter stores its argument unchanged, with no
 * checks, and each getter hands it back. The int fields stay 0 and the String fields stay null for
 * any setter that is never called.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/addCTNotes?", builder = CTBParamsBuilder.class)
public class AddCTNotesRequest extends BaseCTBRequest {

    private int CTID;
    private int studentID;
    private String EReason;
    private String Esummary;
    private String ctbNum;
    private int ctNum;
    private int eReasonId;

    public int getCTID() {
        return CTID;
    }

    public void setCTID(int CTID) {
        this.CTID = CTID;
    }

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public String getEReason() {
        return EReason;
    }

    public void setEReason(String EReason) {
        this.EReason = EReason;
    }

    public String getEsummary() {
        return Esummary;
    }

    public void setEsummary(String Esummary) {
        this.Esummary = Esummary;
    }

    public String getCtbNum() {
        return ctbNum;
    }

    public void setCtbNum(String ctbNum) {
        this.ctbNum = ctbNum;
    }

    public int getCtNum() {
        return ctNum;
    }

    public void setCtNum(int ctNum) {
        this.ctNum = ctNum;
    }

    public int geteReasonId() {
        return eReasonId;
    }

    public void seteReasonId(int eReasonId) {
        this.eReasonId = eReasonId;
    }

    /**
     * Declared after the other accessors but stored and printed like the other fields; it stays
     * null until setToken is called.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Lists this class's fields first, then appends the base request's own text after the
        // closing brace.
        return "AddCTNotesRequest{" +
                "CTID=" + CTID +
                ", studentID=" + studentID +
                ", EReason='" + EReason + '\'' +
                ", Esummary='" + Esummary + '\'' +
                ", ctbNum='" + ctbNum + '\'' +
                ", ctNum=" + ctNum +
                ", eReasonId=" + eReasonId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
