/*
 * Teacher profile mapped by xUtils onto the teacher table: each annotated field is a column keyed
 * by the local _id, while id holds the teacher's server id. classList has no Column annotation, so
 * it lives only in memory. The overload getClassList(DbManager) instead loads the teacher's
 * classes from the ClassInfo table by matching teacherId to id. The remaining members are plain
 * accessors plus a toString for logging.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

/**
 * 老师
 */
@Table(name = "teacher")
public class Teacher {

    /**
     * Local primary key of the row, distinct from id, which is the server-side identifier used to
     * link classes.
     */
    @Column(name = "_id", isId = true)
    private int _id;//主键
    @Column(name = "id")
    private int id;//老师服务器id
    @Column(name = "name")
    private String name;//老师姓名
    @Column(name = "phone")
    private String phone;//老师电话
    @Column(name = "telphone")
    private String telphone;// 备用遍历号码
    @Column(name = "email")
    private String email;//老师邮箱
    @Column(name = "logincode")
    private String logincode;//登陆cz_teacher 使用的code

    /**
     * Stored as an int code; 0 and 1 are the two teacher types listed beside it.
     */
    @Column(name = "teachtype")
    private int teachtype;//教师类型: 0->副科老师 1-> 主科老师
    @Column(name = "schoolid")
    private int schoolid;//学校id
    @Column(name = "schoolName")
    private String schoolName;//学校名称
    /**
     * Status and sex are stored as the integer codes listed beside them, not as text.
     */
    @Column(name = "status")
    private int status;//用户状态 0:未激活 1:激活
    @Column(name = "sex")
    private int sex;//性别 1:男 2:女

    @Column(name = "birthdate")
    private String birthdate;//出身年月
    @Column(name = "ha")
    private String ha;//ha 居住地区
    //公共极限数据
    @Column(name = "nickname")
    private String nickname;//昵称
    @Column(name = "logo")
    private String logo;//老师头像
    @Column(name = "logoFromLocal")
    private String logoFromLocal;//头像本地名称
    @Column(name = "sign")
    private String sign;//签名
    @Column(name = "qq")
    private String qq;//qq号码
    @Column(name = "grades")
    private String grades;//年纪
    /**
     * Token sent with teacher-related requests; it is persisted along with the rest of the row.
     */
    @Column(name = "token")
    private String token;//token  使用教师相关接口需要的token


    /**
     * Not annotated, so the database neither stores nor fills it. It is set only through
     * setClassList and stays null until then.
     */
    private ArrayList<ClassInfo> classList;//老师所在的班级信息

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogincode(String logincode) {
        this.logincode = logincode;
    }

    public void setTeachtype(int teachtype) {
        this.teachtype = teachtype;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setHa(String ha) {
        this.ha = ha;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoFromLocal(String logoFromLocal) {
        this.logoFromLocal = logoFromLocal;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public void setClassList(ArrayList<ClassInfo> classList) {
        this.classList = classList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_id() {
        return _id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getEmail() {
        return email;
    }

    public String getLogincode() {
        return logincode;
    }

    public int getTeachtype() {
        return teachtype;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getStatus() {
        return status;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getHa() {
        return ha;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoFromLocal() {
        return logoFromLocal;
    }

    public String getSign() {
        return sign;
    }

    public String getQq() {
        return qq;
    }

    public String getGrades() {
        return grades;
    }

    public String getToken() {
        return token;
    }

    public ArrayList<ClassInfo> getClassList() {
        return classList;
    }

    /**
     * Queries ClassInfo rows whose teacherId equals this teacher's server id (id, not _id), so id
     * must be set first; with id left at 0 it matches any rows stored with teacherId 0. Database
     * errors reach the caller as DbException. The result is separate from the in-memory classList.
     */
    public List<ClassInfo> getClassList(DbManager dbManager) throws DbException {
        return dbManager.selector(ClassInfo.class).where("teacherId", "=", id).findAll();
    }

    @Override
    public String toString() {
        // Prints classList through its own toString but leaves out token and logoFromLocal.
        return "Teacher{" +
                "_id=" + _id +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", telphone='" + telphone + '\'' +
                ", email='" + email + '\'' +
                ", logincode='" + logincode + '\'' +
                ", teachtype=" + teachtype +
                ", schoolid=" + schoolid +
                ", schoolName='" + schoolName + '\'' +
                ", status=" + status +
                ", sex=" + sex +
                ", birthdate='" + birthdate + '\'' +
                ", ha='" + ha + '\'' +
                ", nickname='" + nickname + '\'' +
                ", logo='" + logo + '\'' +
                ", sign='" + sign + '\'' +
                ", qq='" + qq + '\'' +
                ", grades='" + grades + '\'' +
                ", classList=" + classList +
                '}';
    }
}
