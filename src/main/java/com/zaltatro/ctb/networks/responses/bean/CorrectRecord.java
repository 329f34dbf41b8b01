/*
 * Holds one correction record, linking a question and a student to a correction text, a picture
 * URL, a creation time and the deal fields, and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel flattens all twelve fields in a fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that order. Apart from the Parcel
 * methods, every member is a plain getter or setter with no checks.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable record of twelve values, two longs, five ints and five strings, written to and read
 * from a Parcel.
 */
public class CorrectRecord implements Parcelable{


    /**
     * id : 1436999013527
     * questionsId : 1436999013527
     * correction : 修改建议
     * createtime : 2015-12-11 11:11:11
     */
    private long id;
    /**
     * id and questionsId are longs, and the Parcel methods use writeLong and readLong for them;
     * switching either to int needs both Parcel methods changed together.
     */
    private long questionsId;
    private int studentId;
    private String studentname;
    private String picUrl;
    private String correction;
    private String createtime;
    private int dealTag;
    private int dealResult;
    private String dealInfo;
    private int subject;
    private int iType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(long questionsId) {
        this.questionsId = questionsId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCorrection() {
        return correction;
    }

    public void setCorrection(String correction) {
        this.correction = correction;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getDealTag() {
        return dealTag;
    }

    public int getDealResult() {
        return dealResult;
    }

    public void setDealResult(int dealResult) {
        this.dealResult = dealResult;
    }

    public void setDealTag(int dealTag) {
        this.dealTag = dealTag;
    }

    public String getDealInfo() {
        return dealInfo;
    }

    public void setDealInfo(String dealInfo) {
        this.dealInfo = dealInfo;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Write order is the wire format: long, long, int, then four strings, int, int, string, int,
     * int. Nothing marks field boundaries, so this sequence must match the reading constructor
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.questionsId);
        dest.writeInt(this.studentId);
        dest.writeString(this.studentname);
        dest.writeString(this.picUrl);
        dest.writeString(this.correction);
        dest.writeString(this.createtime);
        dest.writeInt(this.dealTag);
        dest.writeInt(this.dealResult);
        dest.writeString(this.dealInfo);
        dest.writeInt(this.subject);
        dest.writeInt(this.iType);
    }

    public CorrectRecord() {
    }

    /**
     * Reads the fields back in writeToParcel's order; any mismatch shifts later values into the
     * wrong fields.
     */
    protected CorrectRecord(Parcel in) {
        this.id = in.readLong();
        this.questionsId = in.readLong();
        this.studentId = in.readInt();
        this.studentname = in.readString();
        this.picUrl = in.readString();
        this.correction = in.readString();
        this.createtime = in.readString();
        this.dealTag = in.readInt();
        this.dealResult = in.readInt();
        this.dealInfo = in.readString();
        this.subject = in.readInt();
        this.iType = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable contract looks up to rebuild instances; newArray
     * only allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<CorrectRecord> CREATOR = new Parcelable.Creator<CorrectRecord>() {
        @Override
        public CorrectRecord createFromParcel(Parcel source) {
            return new CorrectRecord(source);
        }

        @Override
        public CorrectRecord[] newArray(int size) {
            return new CorrectRecord[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }
}
