/*
 * Carries a school ID and a grade for the ctbApp/getClassBySchoolID? request, which looks up
 * classes by school and grade; both are plain int fields with a getter and setter each.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 按学校和年级获取班级
 */
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getClassBySchoolID?")
public class GetClassBySchoolIDRequest extends BaseCTBRequest {
    private int schoolID;
    private int grade;

    public int getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(int schoolID) {
        this.schoolID = schoolID;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Puts the base class text first, so schoolID 12 and grade 3 end the string with
     * GetClassBySchoolIDRequest{schoolID=12, grade=3}.
     */
    @Override public String toString() {
        return super.toString() + "GetClassBySchoolIDRequest{" +
            "schoolID=" + schoolID +
            ", grade=" + grade +
            '}';
    }
}
