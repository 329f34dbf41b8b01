/*
 * Carries a teacher id, a homework id, a homework info string, a test id and a token for a call to
 * ctbApp/commitHomeWork, tied to CTBParamsBuilder by the annotation. Each setter stores its value
 * unchanged, with no checks.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/commitHomeWork?", builder = CTBParamsBuilder.class)
public class CommitHomeWorkRequest extends BaseCTBRequest {

    private int teacherID;
    private int homeworkid;
    /**
     * Free text stored as given; the class does not parse it, so whatever structure it must have
     * is up to the caller that builds it.
     */
    private String homeworkInfo;
    private int testId;
    private String token;

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public int getHomeworkid() {
        return homeworkid;
    }

    public void setHomeworkid(int homeworkid) {
        this.homeworkid = homeworkid;
    }

    public String getHomeworkInfo() {
        return homeworkInfo;
    }

    public void setHomeworkInfo(String homeworkInfo) {
        this.homeworkInfo = homeworkInfo;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints String fields in quotes and ints bare, then adds the base request's text.
        return "CommitHomeWorkRequest{" +
                "teacherID=" + teacherID +
                ", homeworkid=" + homeworkid +
                ", homeworkInfo='" + homeworkInfo + '\'' +
                ", testId=" + testId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
