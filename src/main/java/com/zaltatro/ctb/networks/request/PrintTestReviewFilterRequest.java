/*
 * Gathers the filter values for the ctbApp/printTestReviewFilter? endpoint: a subject id, a
 * student id, testTag, a start and end time, a class id and a token. Callers fill the fields
 * through setters before the request is sent. The class itself checks nothing, so the order and
 * format of the two time values are left to the caller.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * <p>Discription:测试管理打印筛选 </p>
 */
@HttpRequest(host = "", path = "ctbApp/printTestReviewFilter?", builder = CTBParamsBuilder.class)
public class PrintTestReviewFilterRequest extends BaseCTBRequest {

    private int subjectID;
    private int studentID;
    /**
     * Plain int, with no set of allowed values defined in this class.
     */
    private int testTag;
    /**
     * Kept as a String with no date parsing here, so any text is accepted. A startTime later than
     * endTime is not caught here either.
     */
    private String startTime;
    /**
     * Pairs with startTime; both stay null if never set.
     */
    private String endTime;
    /**
     * Spelled classId, while the student field is studentID; the getters and setters follow each
     * spelling.
     */
    private int classId;
    private String token;

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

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

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Example: subjectID 2, studentID 5, testTag 0, both times unset, classId 9 and no token give
     * subjectID=2, studentID=5, testTag=0, startTime='null', endTime='null', classId=9,
     * token='null' inside the braces, then the base text.
     */
    @Override
    public String toString() {
        return "PrintTestReviewFilterRequest{" +
                "subjectID=" + subjectID +
                ", studentID=" + studentID +
                ", testTag=" + testTag +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", classId=" + classId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
