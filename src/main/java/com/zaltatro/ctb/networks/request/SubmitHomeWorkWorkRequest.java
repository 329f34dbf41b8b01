/*
 * Submits a student's homework answers to "ctbApp/submitHomeWork?" through CTBParamsBuilder under
 * the xUtils annotation. The answers arrive as a list of HomeWorkInfo, and the setter turns them
 * into a JSON string with Gson. That string is what the getter, toString and the request carry.
 */
package com.zaltatro.ctb.networks.request;

import com.google.gson.Gson;
import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;
import com.zaltatro.ctb.networks.request.bean.HomeWorkInfo;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(
        builder = CTBParamsBuilder.class,
        host = "",
        path = "ctbApp/submitHomeWork?"
)
public class SubmitHomeWorkWorkRequest extends BaseCTBRequest {
    private int studentID;
    private int homeWorkID;
    /**
     * A JSON array text, not a list; it is null until the setter receives a non-empty list.
     */
    private String homeWorkInfo;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getHomeWorkID() {
        return homeWorkID;
    }

    public void setHomeWorkID(int homeWorkID) {
        this.homeWorkID = homeWorkID;
    }

    public String getHomeWorkInfo() {
        return homeWorkInfo;
    }

    /**
     * A null or empty list returns early and leaves any earlier value in place. Otherwise Gson
     * writes the whole list; two items give "[{…},{…}]".
     */
    public void setHomeWorkInfo(List<HomeWorkInfo> homeWorkInfo) {
        if (homeWorkInfo == null)
            return;
        if (homeWorkInfo.size() < 1)
            return;
        // A new Gson instance is made on each call; the result replaces any earlier JSON.
        this.homeWorkInfo = new Gson().toJson(homeWorkInfo);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Puts the base class text first, then the fields; homeWorkInfo appears as raw JSON
        // without quotes.
        return super.toString() + "SubmitHomeWorkWorkRequest{" +
                "studentID=" + studentID +
                ", homeWorkID=" + homeWorkID +
                ", homeWorkInfo=" + homeWorkInfo +
                ", token='" + token + '\'' +
                '}';
    }
}
