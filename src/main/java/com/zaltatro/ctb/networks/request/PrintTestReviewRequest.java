/*
 * Holds the filters for the ctbApp/printTestReview call: a student, a test tag, a start and end
 * time as strings, a subject, printImgAnswer, a token and a filter list. The filter list is turned
 * into one JSON string when set, so the class stores and returns only text for it.
 */
package com.zaltatro.ctb.networks.request;

import com.google.gson.Gson;
import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;
import com.zaltatro.ctb.networks.request.bean.PrintTestExec;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printTestReview?", builder = CTBParamsBuilder.class)
public class PrintTestReviewRequest extends BaseCTBRequest {

    private int studentID;
    private int testTag;
    /**
     * Both times are kept as the strings passed in. No format is parsed or checked, and nothing
     * compares startTime with endTime.
     */
    private String startTime;
    private String endTime;
    private int subjectID;
    private int printImgAnswer;
    /**
     * Null until setFilterJson receives a non-empty list.
     */
    private String filterJson;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getTestTag() {
        return testTag;
    }

    public void setTestTag(int testTag) {
        this.testTag = testTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public int getPrintImgAnswer() {
        return printImgAnswer;
    }

    public void setPrintImgAnswer(int printImgAnswer) {
        this.printImgAnswer = printImgAnswer;
    }

    public String getFilterJson() {
        return filterJson;
    }


    /**
     * Takes a List<PrintTestExec>, but getFilterJson returns the serialized String. A null or
     * empty list returns without change, so an earlier value survives. A list of three
     * PrintTestExec entries becomes one JSON array string holding three objects. A new Gson is
     * built on each call.
     */
    public void setFilterJson(List<PrintTestExec> filterJson) {
        if (filterJson == null || filterJson.size() < 1)
            return;
        this.filterJson = new Gson().toJson(filterJson);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Quotes the two time strings and the token but leaves filterJson unquoted, then appends
        // the superclass's text.
        return "PrintTestReviewRequest{" +
                "studentID=" + studentID +
                ", testTag=" + testTag +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", subjectID=" + subjectID +
                ", printImgAnswer=" + printImgAnswer +
                ", filterJson=" + filterJson +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
