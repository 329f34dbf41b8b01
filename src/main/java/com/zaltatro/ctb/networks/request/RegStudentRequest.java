/*
 * Collects the registration details sent to the ctbApp/regStudent? endpoint, which the xUtils
 * @HttpRequest annotation ties to CTBParamsBuilder. Class and school each appear twice, as an int
 * ID and a String name. The caller must keep each pair consistent, because nothing here
 * cross-checks them. Phone, password, verification code and icode are plain Strings stored exactly
 * as passed.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生注册
 */
@HttpRequest(host = "", path = "ctbApp/regStudent?", builder = CTBParamsBuilder.class)
public class RegStudentRequest extends BaseCTBRequest {

    private String sname;
    private int classID;
    private String className;
    /**
     * The phone number is kept as a String, so a leading zero or a plus sign survives unchanged.
     * No length or digit check is made.
     */
    private String telphone;
    private String password;
    /**
     * schoolID, like classID, holds 0 when unset, and toString shows that as schoolID=0.
     */
    private int schoolID;
    private String schoolName;
    private String verifyCode;
    private String icode;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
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

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    @Override
    public String toString() {
        return "RegStudentRequest{" +
                "sname='" + sname + '\'' +
                ", classID=" + classID +
                ", className='" + className + '\'' +
                ", telphone='" + telphone + '\'' +
                ", password='" + password + '\'' +
                ", schoolID=" + schoolID +
                ", schoolName='" + schoolName + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", icode='" + icode + '\'' +
                "} " + super.toString();
    }
}
