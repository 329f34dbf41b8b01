/*
 * Holds one daily question and carries it between Android components as a Parcelable. It has the
 * topic text, date, source and subject, several int flags and ids, an image answer, and the
 * strings ereason and esummary. writeToParcel flattens all fifteen fields in declaration order,
 * and the protected Parcel constructor, called by CREATOR, reads them back in that same order. The
 * remaining members are plain getters and setters with no validation.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DayQuestion implements Parcelable {

    /**
     * questionId : 28
     * topic : 网格内最小的正方形边长是1，线段AB的长度是_____
     * isJoinCtb : 0
     * date : 2015-12-10
     * source : 六年级根据佛山静心观察周考试（第2次周考）1试题
     * subjectId : 1
     * isHid : 0
     */
    private int questionId;
    private String topic;
    private int isJoinCtb;
    /**
     * date stays a string exactly as received; nothing here parses or checks its format.
     */
    private String date;
    private String source;
    private int subjectId;
    private int isHid;
    /**
     * The fields from editorType on are not in the sample above; on a new instance they stay 0 or
     * null until set or read from a Parcel.
     */
    private int editorType;
    private int uploadAnswer;
    private String imgAnswer;
    private int ctId;
    /**
     * Accessor names follow the field spelling, getQDID and geteReasonId, so callers must use
     * these exact names.
     */
    private int QDID;
    private int eReasonId;
    private String ereason;
    private String esummary;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getIsJoinCtb() {
        return isJoinCtb;
    }

    public void setIsJoinCtb(int isJoinCtb) {
        this.isJoinCtb = isJoinCtb;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getIsHid() {
        return isHid;
    }

    public void setIsHid(int isHid) {
        this.isHid = isHid;
    }

    public int getEditorType() {
        return editorType;
    }

    public void setEditorType(int editorType) {
        this.editorType = editorType;
    }

    public int getUploadAnswer() {
        return uploadAnswer;
    }

    public void setUploadAnswer(int uploadAnswer) {
        this.uploadAnswer = uploadAnswer;
    }

    public String getImgAnswer() {
        return imgAnswer;
    }

    public void setImgAnswer(String imgAnswer) {
        this.imgAnswer = imgAnswer;
    }

    public int getCtId() {
        return ctId;
    }

    public void setCtId(int ctId) {
        this.ctId = ctId;
    }

    public int getQDID() {
        return QDID;
    }

    public void setQDID(int QDID) {
        this.QDID = QDID;
    }

    public int geteReasonId() {
        return eReasonId;
    }

    public void seteReasonId(int eReasonId) {
        this.eReasonId = eReasonId;
    }

    public String getEreason() {
        return ereason;
    }

    public void setEreason(String ereason) {
        this.ereason = ereason;
    }

    public String getEsummary() {
        return esummary;
    }

    public void setEsummary(String esummary) {
        this.esummary = esummary;
    }

    /**
     * Ints and strings are interleaved with no markers, so this sequence is the format: int,
     * string, int, string, string, then four ints, a string, three ints and two strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionId);
        dest.writeString(this.topic);
        dest.writeInt(this.isJoinCtb);
        dest.writeString(this.date);
        dest.writeString(this.source);
        dest.writeInt(this.subjectId);
        dest.writeInt(this.isHid);
        dest.writeInt(this.editorType);
        dest.writeInt(this.uploadAnswer);
        dest.writeString(this.imgAnswer);
        dest.writeInt(this.ctId);
        dest.writeInt(this.QDID);
        dest.writeInt(this.eReasonId);
        dest.writeString(this.ereason);
        dest.writeString(this.esummary);
    }

    public DayQuestion() {
    }

    /**
     * Must read each field in writeToParcel's order; inserting a new field in one method but not
     * the other shifts every later value.
     */
    protected DayQuestion(Parcel in) {
        this.questionId = in.readInt();
        this.topic = in.readString();
        this.isJoinCtb = in.readInt();
        this.date = in.readString();
        this.source = in.readString();
        this.subjectId = in.readInt();
        this.isHid = in.readInt();
        this.editorType = in.readInt();
        this.uploadAnswer = in.readInt();
        this.imgAnswer = in.readString();
        this.ctId = in.readInt();
        this.QDID = in.readInt();
        this.eReasonId = in.readInt();
        this.ereason = in.readString();
        this.esummary = in.readString();
    }

    /**
     * The Parcelable machinery looks up CREATOR to rebuild instances; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<DayQuestion> CREATOR = new Creator<DayQuestion>() {
        @Override
        public DayQuestion createFromParcel(Parcel source) {
            return new DayQuestion(source);
        }

        @Override
        public DayQuestion[] newArray(int size) {
            return new DayQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened data contains no file descriptors.
        return 0;
    }
}
