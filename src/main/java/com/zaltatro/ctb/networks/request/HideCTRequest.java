/*
 * Carries the parameters for the ctbApp/hideCT? request, which hides or shows an exam record:
 * subject, record and student IDs, a hide flag, two record numbers and a token. Each field is a
 * plain value with one getter and one setter, and no setter checks its input.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 *隐藏或显示考情
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/hideCT?")
public class HideCTRequest extends BaseCTBRequest {

    private int subjectId;//科目ID
    /**
     * CTID is held as a String while subjectId and studentID are ints, so an unset CTID reads
     * null, not 0.
     */
    private String CTID;
    private int studentID;//学生ID
    /**
     * setHideTag stores any int; because an unset int reads 0, a request built without calling it
     * carries the value listed for show.
     */
    private int hideTag;//隐藏标记 0：显示   1：隐藏
    private String ctbNum;//考情编号
    private String ctNum;//考情号
    private String token;//令牌

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getCTID() {
        return CTID;
    }

    public void setCTID(String CTID) {
        this.CTID = CTID;
    }

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getHideTag() {
        return hideTag;
    }

    public void setHideTag(int hideTag) {
        this.hideTag = hideTag;
    }

    public String getCtbNum() {
        return ctbNum;
    }

    public void setCtbNum(String ctbNum) {
        this.ctbNum = ctbNum;
    }

    public String getCtNum() {
        return ctNum;
    }

    public void setCtNum(String ctNum) {
        this.ctNum = ctNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints all seven fields, quoting ctbNum, ctNum and token but not CTID, then appends the base
     * class text.
     */
    @Override public String toString() {
        return "HideCTRequest{" +
                "subjectId=" + subjectId +
                ", CTID=" + CTID +
                ", studentID=" + studentID +
                ", hideTag=" + hideTag +
                ", ctbNum='" + ctbNum + '\'' +
                ", ctNum='" + ctNum + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
