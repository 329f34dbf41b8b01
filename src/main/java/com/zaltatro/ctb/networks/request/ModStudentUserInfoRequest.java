/*
 * Gathers a student's profile fields and a token for ctbApp/modStudentUserInfo, with
 * CTBParamsBuilder named as the builder in the @HttpRequest annotation. Each setter stores its
 * argument as is and each getter returns it, so any formatting, such as the birthdate text, is
 * left to the caller.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 学生修改用户信息
 */
@HttpRequest(host = "", path = "ctbApp/modStudentUserInfo?", builder = CTBParamsBuilder.class)
public class ModStudentUserInfoRequest extends BaseCTBRequest {

    /**
     * Mirrors ModTeacherUserInfoRequest field for field, but uses studentID, studentName and
     * homeaddress where that class uses teacherID, name and ha, so code that fills both has to map
     * the names.
     */
    private int studentID;//学生ID
    private String studentName;//学生姓名
    /**
     * sex is a bare int with no range check and defaults to 0 when setSex is never called, so an
     * unset value cannot be told apart from an explicit 0 here.
     */
    private int sex;//性别
    /**
     * birthdate is free text, and no date format is parsed or enforced in this class.
     */
    private String birthdate;//生日
    private String homeaddress;//家庭住址
    private String nickname;//昵称
    private String sign;//个性签名
    private String qq;
    private String token;

    public int getStudentID() {
        return studentID;
    }

    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getHomeaddress() {
        return homeaddress;
    }

    public void setHomeaddress(String homeaddress) {
        this.homeaddress = homeaddress;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists the nine fields in declaration order, with String values quoted and unset ones shown
     * as 'null', then appends a space and the superclass's toString.
     */
    @Override
    public String toString() {
        return "ModStudentUserInfoRequest{" +
                "studentID=" + studentID +
                ", studentName='" + studentName + '\'' +
                ", sex=" + sex +
                ", birthdate='" + birthdate + '\'' +
                ", homeaddress='" + homeaddress + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sign='" + sign + '\'' +
                ", qq='" + qq + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
