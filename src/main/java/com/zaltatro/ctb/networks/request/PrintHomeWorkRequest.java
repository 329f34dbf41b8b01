/*
 * Holds a student id, a homeWorkID string and a token for the ctbApp/printHomeWork call, each with
 * a plain getter and setter.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "", path = "ctbApp/printHomeWork?", builder = CTBParamsBuilder.class)
public class PrintHomeWorkRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * homeWorkID is a String, so any text, including null, is stored as it is.
     */
    private String homeWorkID;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public String getHomeWorkID() {
        return homeWorkID;
    }

    public void setHomeWorkID(String homeWorkID) {
        this.homeWorkID = homeWorkID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Starts with the superclass's text and then lists the three fields.
        return super.toString() + "PrintHomeWorkRequest{" +
                "studentID=" + studentID +
                ", homeWorkID=" + homeWorkID +
                ", token=" + token +
                '}';
    }
}
