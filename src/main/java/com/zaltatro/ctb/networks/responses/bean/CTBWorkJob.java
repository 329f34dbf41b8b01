/*
 * Work-job record that can be passed between Android components as a Parcelable. writeToParcel
 * writes its 28 fields in declaration order. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order with the same types. Parcel data carries no field names, so
 * both sides must stay in step: a new field has to go in at the same position in both. toString
 * prints every field for logging.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 id:单元ID
 jobType:作业类型：1 为作业  2为测试  3 报告
 homeworkid： 假期作业ID
 homeWorkName：假期作业名称
 homeworktime：假期作业周期
 rrate： 假期作业正确率

 ctime： 提交时间
 userid：作业提交者（学生id）
 usertype：作业提交者类型 ‘0’ 学生， ‘1’ 教师
 testId:内部测试id

 testType: 内部测试类型（1 入学测试 2 阶段测试）
 testName： 测试名称
 testTime： 测试时间
 subjectId： 科目id

 createTime：报告生成时间
 studentId： 学生Id
 studentName： 学生姓名
 classId: 班级id

 className：班级名称
 printTag： 每周测打印到第几题，有数值则显示：已打印第X题
 allrightTag： 每周测是否全对，有数值表示是（1）  无数值显示没有填写答案
 ctbCount： CTB数量

 status： 状态（‘0’ 呼吁中（老师未上传），‘1’ 待批改 ，‘2’ 已批改（老师已批改）,‘3’ 已面改 , ‘4’ 已分享 ）

 pushTag： 0为未推送，1为已推送

 grade：年级
 classid：班级id
 classname：  班级名
 */
public class CTBWorkJob implements Parcelable {
    private int id;
    private int jobType;
    private int homeworkid;
    private String homeWorkName;
    private String homeworktime;
    /**
     * A float, so the Parcel calls writeFloat and readFloat must pair for it.
     */
    private float rrate;
    private String ctime;
    private int userid;
    /**
     * An int, so the quoted values in the class Javadoc arrive here as plain numbers.
     */
    private int usertype;
    private int testId;
    private int testType;
    private String testName;
    private String testTime;
    private int subjectId;
    private String createTime;
    private int studentId;
    private String studentName;
    /**
     * classId and classid are separate fields that differ only in case. Gson fills each from its
     * own key, and each is parceled on its own.
     */
    private int classId;
    /**
     * className and classname are likewise separate fields that differ only in case, each parceled
     * on its own.
     */
    private String className;
    /**
     * As ints, a missing key leaves 0, so an absent value and an explicit 0 look the same here.
     */
    private int printTag;
    private int allrightTag;
    private String ctbNum;
    private int status;
    private int grade;
    /**
     * ctbCount is a String even though it holds a count, so compare it as text.
     */
    private String ctbCount;
    /**
     * pushTag is a String, so the 0 and 1 values in the class Javadoc compare as the text "0" and
     * "1", not as ints.
     */
    private String pushTag;
    private int classid;
    private String classname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getHomeworkid() {
        return homeworkid;
    }

    public void setHomeworkid(int homeworkid) {
        this.homeworkid = homeworkid;
    }

    public String getHomeWorkName() {
        return homeWorkName;
    }

    public void setHomeWorkName(String homeWorkName) {
        this.homeWorkName = homeWorkName;
    }

    public String getHomeworktime() {
        return homeworktime;
    }

    public void setHomeworktime(String homeworktime) {
        this.homeworktime = homeworktime;
    }

    public float getRrate() {
        return rrate;
    }

    public void setRrate(float rrate) {
        this.rrate = rrate;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public int getPrintTag() {
        return printTag;
    }

    public void setPrintTag(int printTag) {
        this.printTag = printTag;
    }

    public int getAllrightTag() {
        return allrightTag;
    }

    public void setAllrightTag(int allrightTag) {
        this.allrightTag = allrightTag;
    }

    public String getCtbNum() {
        return ctbNum;
    }

    public void setCtbNum(String ctbNum) {
        this.ctbNum = ctbNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getCtbCount() {
        return ctbCount;
    }

    public void setCtbCount(String ctbCount) {
        this.ctbCount = ctbCount;
    }

    public String getPushTag() {
        return pushTag;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    /**
     * flags is ignored. Strings go through writeString, which accepts null, and readString returns
     * that null again on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.jobType);
        dest.writeInt(this.homeworkid);
        dest.writeString(this.homeWorkName);
        dest.writeString(this.homeworktime);
        dest.writeFloat(this.rrate);
        dest.writeString(this.ctime);
        dest.writeInt(this.userid);
        dest.writeInt(this.usertype);
        dest.writeInt(this.testId);
        dest.writeInt(this.testType);
        dest.writeString(this.testName);
        dest.writeString(this.testTime);
        dest.writeInt(this.subjectId);
        dest.writeString(this.createTime);
        dest.writeInt(this.studentId);
        dest.writeString(this.studentName);
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.printTag);
        dest.writeInt(this.allrightTag);
        dest.writeString(this.ctbNum);
        dest.writeInt(this.status);
        dest.writeInt(this.grade);
        dest.writeString(this.ctbCount);
        dest.writeString(this.pushTag);
        dest.writeInt(this.classid);
        dest.writeString(this.classname);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-arg one.
     */
    public CTBWorkJob() {
    }

    /**
     * Reads must follow exactly the order and types used in writeToParcel. Parcel data has no
     * field names, so if the first two int reads were swapped, jobType would silently receive id's
     * value.
     */
    protected CTBWorkJob(Parcel in) {
        this.id = in.readInt();
        this.jobType = in.readInt();
        this.homeworkid = in.readInt();
        this.homeWorkName = in.readString();
        this.homeworktime = in.readString();
        this.rrate = in.readFloat();
        this.ctime = in.readString();
        this.userid = in.readInt();
        this.usertype = in.readInt();
        this.testId = in.readInt();
        this.testType = in.readInt();
        this.testName = in.readString();
        this.testTime = in.readString();
        this.subjectId = in.readInt();
        this.createTime = in.readString();
        this.studentId = in.readInt();
        this.studentName = in.readString();
        this.classId = in.readInt();
        this.className = in.readString();
        this.printTag = in.readInt();
        this.allrightTag = in.readInt();
        this.ctbNum = in.readString();
        this.status = in.readInt();
        this.grade = in.readInt();
        this.ctbCount = in.readString();
        this.pushTag = in.readString();
        this.classid = in.readInt();
        this.classname = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CTBWorkJob> CREATOR = new Parcelable.Creator<CTBWorkJob>() {
        @Override
        public CTBWorkJob createFromParcel(Parcel source) {
            return new CTBWorkJob(source);
        }

        @Override
        public CTBWorkJob[] newArray(int size) {
            // Returns an array of the given size whose entries are all null.
            return new CTBWorkJob[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 reports that the parceled data holds no file descriptors.
        return 0;
    }

    /**
     * Quotes Strings, and from status onward quotes ints too, while the last field, classname, is
     * left unquoted: for example, status 2 prints status='2'.
     */
    @Override
    public String toString() {
        return "CTBWorkJob{" +
                "id=" + id +
                ", jobType=" + jobType +
                ", homeworkid=" + homeworkid +
                ", homeWorkName='" + homeWorkName + '\'' +
                ", homeworktime='" + homeworktime + '\'' +
                ", rrate=" + rrate +
                ", ctime='" + ctime + '\'' +
                ", userid=" + userid +
                ", usertype=" + usertype +
                ", testId=" + testId +
                ", testType=" + testType +
                ", testName='" + testName + '\'' +
                ", testTime='" + testTime + '\'' +
                ", subjectId=" + subjectId +
                ", createTime='" + createTime + '\'' +
                ", studentId=" + studentId +
                ", studentName='" + studentName + '\'' +
                ", classId=" + classId +
                ", className='" + className + '\'' +
                ", printTag=" + printTag +
                ", allrightTag=" + allrightTag +
                ", ctbNum='" + ctbNum + '\'' +
                ", status='" + status + '\'' +
                ", grade='" + grade + '\'' +
                ", ctbCount='" + ctbCount + '\'' +
                ", pushTag='" + pushTag + '\'' +
                ", classid='" + classid + '\'' +
                ", classname=" + classname +
                '}';
    }
}
