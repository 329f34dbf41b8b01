/*
 * Stores a student profile in the local student table through the xUtils @Table and @Column
 * annotations, one column per field, and exposes every field by getter and setter. Most column
 * names equal the field names, but studentName maps to student_name. Apart from accessors, the
 * only logic is toString, which joins all fields into one line of text.
 */
package com.zaltatro.ctb.networks.responses.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "student")
public class Student {

    /**
     * _id, marked isId, is the table's primary key and is separate from id, which is an ordinary
     * column. set_id and setId therefore write different columns.
     */
    @Column(name = "_id", isId = true)
    private int _id;
    @Column(name = "id")
    private int id;
    /**
     * sname and studentName are two distinct columns, sname and student_name. Nothing in this
     * class copies one to the other, so a record may have only one of them filled.
     */
    @Column(name = "sname")
    private String sname;
    @Column(name = "student_name")
    private String studentName;
    /**
     * classid and classname, like schoolid and schoolname, are stored side by side with no check
     * that they belong together.
     */
    @Column(name = "classid")
    private int classid;
    @Column(name = "grade")
    private int grade;
    @Column(name = "classname")
    private String classname;
    @Column(name = "snumber")
    private String snumber;
    @Column(name = "telphone")
    private String telphone;
    @Column(name = "schoolid")
    private int schoolid;
    @Column(name = "schoolname")
    private String schoolname;
    /**
     * birthdate and createtime are plain strings. Their format is whatever the setter receives,
     * and no parsing happens here.
     */
    @Column(name = "birthdate")
    private String birthdate;
    @Column(name = "area")
    private int area;
    @Column(name = "homeaddress")
    private String homeaddress;
    @Column(name = "nickname")
    private String nickname;
    @Column(name = "logo")
    private String logo;
    /**
     * This column name keeps the field's camel case, unlike every other column, which is all lower
     * case. Renaming it changes the table schema.
     */
    @Column(name = "logoFromLocal")
    private String logoFromLocal;
    @Column(name = "sign")
    private String sign;
    @Column(name = "createtime")
    private String createtime;
    @Column(name = "qq")
    private String qq;
    @Column(name = "icode")
    private String icode;
    /**
     * sex, term, area and grade are ints with no range checks, so any int value is stored as
     * given.
     */
    @Column(name = "sex")
    private int sex;
    @Column(name = "term")
    private int term;
    /**
     * token is an ordinary persisted column and also appears in the toString output.
     */
    @Column(name = "token")
    private String token;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSnumber() {
        return snumber;
    }

    public void setSnumber(String snumber) {
        this.snumber = snumber;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoFromLocal() {
        return logoFromLocal;
    }

    public void setLogoFromLocal(String logoFromLocal) {
        this.logoFromLocal = logoFromLocal;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, and null strings print as the text null. area is
        // an int but is printed inside single quotes, like the string fields.
        return "Student{" +
                "_id=" + _id +
                ", id=" + id +
                ", sname='" + sname + '\'' +
                ", studentName='" + studentName + '\'' +
                ", classid=" + classid +
                ", grade=" + grade +
                ", classname='" + classname + '\'' +
                ", snumber='" + snumber + '\'' +
                ", telphone='" + telphone + '\'' +
                ", schoolid=" + schoolid +
                ", schoolname='" + schoolname + '\'' +
                ", birthdate='" + birthdate + '\'' +
                ", area='" + area + '\'' +
                ", homeaddress='" + homeaddress + '\'' +
                ", nickname='" + nickname + '\'' +
                ", logo='" + logo + '\'' +
                ", logoFromLocal='" + logoFromLocal + '\'' +
                ", sign='" + sign + '\'' +
                ", createtime='" + createtime + '\'' +
                ", qq='" + qq + '\'' +
                ", icode='" + icode + '\'' +
                ", sex=" + sex +
                ", term=" + term +
                ", token='" + token + '\'' +
                '}';
    }
}
