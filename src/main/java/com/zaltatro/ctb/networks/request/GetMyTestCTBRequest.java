/*
 * Holds a student id, subject id, term, test name, paging values and a token for the xUtils
 * request bound to ctbApp/getMyTestCTB, with CTBParamsBuilder named as parameter builder. Nothing
 * here links the fields to each other, and each one is set on its own before the object is used.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 题库题本数据
 */
@HttpRequest(host = "", path = "ctbApp/getMyTestCTB?", builder = CTBParamsBuilder.class)
public class GetMyTestCTBRequest extends BaseCTBRequest {

    private int studentID;
    private int subjectID;
    /**
     * term and testName are free strings that stay null until set. No format is imposed, so an
     * empty string and null remain different values.
     */
    private String term;
    private String testName;
    /**
     * The paging ints start at 0. curPage 3 with pageSize 15 is stored as just those numbers, and
     * no offset is worked out here.
     */
    private int curPage;
    private int pageSize;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Example with only subjectID 2 and pageSize 15 set: GetMyTestCTBRequest{studentID=0,
        // subjectID=2, term='null', testName='null', curPage=0, pageSize=15, token='null'}, then
        // the base text.
        return "GetMyTestCTBRequest{" +
                "studentID=" + studentID +
                ", subjectID=" + subjectID +
                ", term='" + term + '\'' +
                ", testName='" + testName + '\'' +
                ", curPage=" + curPage +
                ", pageSize=" + pageSize +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
