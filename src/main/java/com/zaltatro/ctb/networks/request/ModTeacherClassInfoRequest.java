/*
 * Carries a teacher id, a school id and name, a String of class ids and a token for the path
 * ctbApp/modTeacherClassnInfo, which the @HttpRequest annotation pairs with CTBParamsBuilder. The
 * getters return what the setters stored, unchanged.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改老师班级信息
 */
@HttpRequest(host = "", path = "ctbApp/modTeacherClassnInfo?", builder = CTBParamsBuilder.class)
public class ModTeacherClassInfoRequest extends BaseCTBRequest {

    private int teacherID;
    /**
     * schoolID and schoolName are separate fields, and nothing checks that they describe the same
     * school.
     */
    private int schoolID;
    /**
     * classIds holds its ids in one String, unlike the single int classID of
     * ModStudentClassInfoRequest, and the grouping format is whatever the caller passes to
     * setClassIds.
     */
    private String classIds;
    private String schoolName;
    private String token;

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(int schoolID) {
        this.schoolID = schoolID;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the five fields in declaration order with Strings quoted, then a space and the
     * superclass's toString.
     */
    @Override
    public String toString() {
        return "ModTeacherClassInfoRequest{" +
                "teacherID=" + teacherID +
                ", schoolID=" + schoolID +
                ", classIds='" + classIds + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
