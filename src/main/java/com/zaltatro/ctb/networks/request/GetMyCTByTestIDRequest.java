/*
 * Holds a student id, a test id, a query type and a token for the xUtils request bound to
 * ctbApp/getMyCTbyTestID, built through CTBParamsBuilder. The path writes CTby with a lower-case b
 * while the class name uses CTBy, so the annotation string, not the class name, decides the
 * endpoint.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据试卷ID获取我的错题
 */
@HttpRequest(host = "", path = "ctbApp/getMyCTbyTestID?", builder = CTBParamsBuilder.class)
public class GetMyCTByTestIDRequest extends BaseCTBRequest {

    private int studentID;
    private int testID;
    /**
     * Accepts any int; the class defines no named values or checks for it.
     */
    private int queryType;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // With studentID 1, testID 2, queryType 0 and no token, the text reads
        // GetMyCTByTestIDRequest{studentID=1, testID=2, queryType=0, token='null'} before the base
        // class's text.
        return "GetMyCTByTestIDRequest{" +
                "studentID=" + studentID +
                ", testID=" + testID +
                ", queryType=" + queryType +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
