/*
 * Holds one question's review data for students: the question and test ids, the names and ids of
 * the students involved, knowledge points, a hidden flag and any nested special-question entries.
 * It travels between Android components as a Parcelable. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, including the nested list, so both methods have
 * to change together. Instances sort by questionId ascending through compareTo, and
 * getErrStudentCount derives its count from the comma-separated stuName rather than from the
 * stored field.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class StudentReviewCT implements Parcelable,Comparable<StudentReviewCT> {


    /**
     * Values for isSubQuestion: 0 marks a sub-question and 1 a top-level one, so the field's
     * default of 1 is the same value as IS_SUB_FALSE.
     */
    public static final int IS_SUB_TRUE = 0;
    public static final int IS_SUB_FALSE = 1;

    /**
     * studentId : 品9946
     * questionId : 102
     * stuIds : 53,
     * errStudentCount : 3
     **/
    private String studentId;
    private int questionId;
    private String stuName;
    private String stuIds;
    private int testId;
    private String topic;
    private String knowledgID;//掌握知识ID,多个知识ID中间用英文逗号分开
    private String knowledgName;//掌握知识,多个知识中间用英文逗号分开
    /** 该题错人数 */
    private int errStudentCount;
    private int isHid; //0：显示，1：隐藏

    /** 特殊题型的对应的spid */
    private String spid;
    /**
     * Starts as an empty list so the Parcel constructor can fill it with readList, which appends
     * into the list it is given.
     */
    private ArrayList<StudentReviewCT> specialQueList = new ArrayList<StudentReviewCT>();

    /**
     * Defaults to 1, so an entry counts as a top-level question unless something sets it to 0.
     */
    private int isSubQuestion = 1; // 是否是子题 ：0：是，  1：否。




    public StudentReviewCT() {
    }

    /**
     * Reads fields back in the same order writeToParcel wrote them, and a mismatch would shift
     * every later value. Nested entries are appended to the already-created specialQueList.
     */
    protected StudentReviewCT(Parcel in) {
        studentId = in.readString();
        questionId = in.readInt();
        stuName = in.readString();
        stuIds = in.readString();
        testId = in.readInt();
        topic = in.readString();
        knowledgID = in.readString();
        knowledgName = in.readString();
        errStudentCount = in.readInt();
        isHid = in.readInt();
        spid = in.readString();
        in.readList(specialQueList, Topic.class.getClassLoader());
        isSubQuestion = in.readInt();
    }




    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuIds() {
        return stuIds;
    }

    public void setStuIds(String stuIds) {
        this.stuIds = stuIds;
    }

    /**
     * Counts names in stuName instead of returning errStudentCount. Null or empty gives 0, "a,b,c"
     * gives 3, and "a," gives 1 because split drops trailing empty pieces.
     */
    public int getErrStudentCount() {
        if(TextUtils.isEmpty(stuName)){
            return 0;
        }
        String[] names = stuName.split(",");
        return  names.length;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getKnowledgID() {
        return knowledgID;
    }

    public void setKnowledgID(String knowledgID) {
        this.knowledgID = knowledgID;
    }

    public String getKnowledgName() {
        return knowledgName;
    }

    public void setKnowledgName(String knowledgName) {
        this.knowledgName = knowledgName;
    }


    public int getIsHid() {
        return isHid;
    }

    public void setIsHid(int isHid) {
        this.isHid = isHid;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public ArrayList<StudentReviewCT> getSpecialQueList() {
        return specialQueList;
    }

    public void setSpecialQueList(ArrayList<StudentReviewCT> specialQueList) {
        this.specialQueList = specialQueList;
    }

    public int getIsSubQuestion() {
        return isSubQuestion;
    }

    public void setIsSubQuestion(int isSubQuestion) {
        this.isSubQuestion = isSubQuestion;
    }

    /**
     * Writes errStudentCount as stored, even though getErrStudentCount reports a value derived
     * from stuName. The field order here fixes the order the Parcel constructor must read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeInt(questionId);
        dest.writeString(stuName);
        dest.writeString(stuIds);
        dest.writeInt(testId);
        dest.writeString(topic);
        dest.writeString(knowledgID);
        dest.writeString(knowledgName);
        dest.writeInt(errStudentCount);
        dest.writeInt(isHid);
        dest.writeString(spid);
        dest.writeList(specialQueList);
        dest.writeInt(isSubQuestion);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Required by Parcelable so the framework can rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<StudentReviewCT> CREATOR = new Creator<StudentReviewCT>() {
        @Override
        public StudentReviewCT createFromParcel(Parcel in) {
            return new StudentReviewCT(in);
        }

        @Override
        public StudentReviewCT[] newArray(int size) {
            return new StudentReviewCT[size];
        }
    };

    /**
     * Orders by questionId ascending and treats equal ids as equal, so entries for the same
     * question but different students compare as 0. It uses plain comparisons instead of
     * subtraction, so extreme ids cannot overflow.
     */
    @Override
    public int compareTo(StudentReviewCT another) {
        if(this.getQuestionId() < another.getQuestionId()){
            return -1;
        }else if(this.getQuestionId() == another.getQuestionId()){
            return 0;
        }
        return 1;
    }


}
