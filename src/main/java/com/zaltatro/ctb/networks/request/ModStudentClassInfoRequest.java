/*
 * Holds a student id together with class and school ids and names for ctbApp/modStudentClassInfo,
 * with CTBParamsBuilder as the annotated builder. It is one of the few request classes here
 * without a token field.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改学生班级信息
 */
@HttpRequest(host = "", path = "ctbApp/modStudentClassInfo?", builder = CTBParamsBuilder.class)
public class ModStudentClassInfoRequest extends BaseCTBRequest {

    private int studentID;
    /**
     * The ids and names are set independently, and nothing ties classID to className or schoolID
     * to schoolName, so matching pairs depend on the caller.
     */
    private int classID;
    private String className;
    private int schoolID;
    private String schoolName;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(int schoolID) {
        this.schoolID = schoolID;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Prints the five fields in declaration order, with names quoted, then a space and the
     * superclass's toString; studentID 3 alone gives "ModStudentClassInfoRequest{studentID=3,
     * classID=0, className='null', schoolID=0, schoolName='null'} " followed by the base text.
     */
    @Override
    public String toString() {
        return "ModStudentClassInfoRequest{" +
                "studentID=" + studentID +
                ", classID=" + classID +
                ", className='" + className + '\'' +
                ", schoolID=" + schoolID +
                ", schoolName='" + schoolName + '\'' +
                "} " + super.toString();
    }
}
