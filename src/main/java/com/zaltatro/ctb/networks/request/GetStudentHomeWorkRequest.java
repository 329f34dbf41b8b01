/*
 * Holds a student id, a homework id and a token for one call to ctbApp/getStudentHomeWork?, bound
 * to CTBParamsBuilder by the annotation.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取学生作业
 */
@HttpRequest(host = "", path = "ctbApp/getStudentHomeWork?", builder = CTBParamsBuilder.class)
public class GetStudentHomeWorkRequest extends BaseCTBRequest {

    /**
     * Both ids use the capital ID spelling, which carries into getStudentID and getHomeworkID,
     * unlike studentId in the other requests.
     */
    private int studentID;
    private int homeworkID;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getHomeworkID() {
        return homeworkID;
    }

    public void setHomeworkID(int homeworkID) {
        this.homeworkID = homeworkID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetStudentHomeWorkRequest{" +
                "studentID=" + studentID +
                ", homeworkID=" + homeworkID +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
