/*
 * Gathers a teacher's profile fields and a token for the path ctbApp/modTercherUserInfo, with
 * CTBParamsBuilder named in the @HttpRequest annotation as the builder. The setters store
 * arguments as given, so this class does no trimming, formatting or range checking.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改老师用户信息
 */
@HttpRequest(host = "", path = "ctbApp/modTercherUserInfo?", builder = CTBParamsBuilder.class)
public class ModTeacherUserInfoRequest extends BaseCTBRequest {

    /**
     * Uses teacherID, name and ha where ModStudentUserInfoRequest uses studentID, studentName and
     * homeaddress, and the remaining field names match between the two classes.
     */
    private int teacherID;//老师ID
    private String name;//老师姓名
    /**
     * sex is an int with no range check, and it reads as 0 when setSex has not been called.
     */
    private int sex;//性别
    /**
     * birthdate is kept as text, and no date format is parsed here.
     */
    private String birthdate;//生日
    private String ha;//家庭住址
    private String nickname;//昵称
    private String sign;//个性签名
    private String qq;
    private String token;

    public int getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(int teacherID) {
        this.teacherID = teacherID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getHa() {
        return ha;
    }

    public void setHa(String ha) {
        this.ha = ha;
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
     * Lists the nine fields in declaration order, with String values quoted and unset ones as
     * 'null', then appends a space and the superclass's toString.
     */
    @Override
    public String toString() {
        return "ModTeacherUserInfoRequest{" +
                "teacherID=" + teacherID +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", birthdate='" + birthdate + '\'' +
                ", ha='" + ha + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sign='" + sign + '\'' +
                ", qq='" + qq + '\'' +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
