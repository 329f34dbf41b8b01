/*
 * Holds one question result, including a correctness tag kept as an int and exposed as a boolean
 * through the two isRight overloads. It implements Parcelable: writeToParcel writes all nine
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {
    /**
     * id : 有做对的题目Id
     * topic : 有做对的题目题干
     * CAnswer : C
     * isright : 0
     * workNum : 40
     * oldNum : 6
     * fanswer : 12345||AB||BCA
     */

    private int hwId;
    private String questionID;
    private String topic;
    private String cAnswer;
    /**
     * Correctness flag where 1 means right; setters may store any int, but isRight() treats every
     * value other than 1 as not right.
     */
    private int rightTag;
    private String workNum;
    private String oldNum;
    private String fanswer;
    private int questType;

    public void setHwId(int hwId) {
        this.hwId = hwId;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setCAnswer(String cAnswer) {
        this.cAnswer = cAnswer;
    }

    public void setRightTag(int rightTag) {
        this.rightTag = rightTag;
    }

    /**
     * Example: rightTag 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean isRight() {
        return 1 == rightTag ? true : false;
    }

    /**
     * Despite its name this overload is a setter: it stores 1 for true and 0 for false through
     * setRightTag.
     */
    public void isRight(boolean isRight) {
        if (isRight) {
            setRightTag(1);
        } else {
            setRightTag(0);
        }
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public void setOldNum(String oldNum) {
        this.oldNum = oldNum;
    }

    public void setFanswer(String fanswer) {
        this.fanswer = fanswer;
    }

    public int getHwId() {
        return hwId;
    }

    public String getQuestionID() {
        return questionID;
    }

    public String getTopic() {
        return topic;
    }

    public String getCAnswer() {
        return cAnswer;
    }

    public int getRightTag() {
        return rightTag;
    }

    public String getWorkNum() {
        return workNum;
    }

    public String getOldNum() {
        return oldNum;
    }

    public String getFanswer() {
        return fanswer;
    }

    public int getQuestType() {
        return questType;
    }

    public void setQuestType(int questType) {
        this.questType = questType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and types here must match the Parcel constructor exactly. questType goes
        // last, and a new field must be added at the same position on both sides.
        dest.writeInt(this.hwId);
        dest.writeString(this.questionID);
        dest.writeString(this.topic);
        dest.writeString(this.cAnswer);
        dest.writeInt(this.rightTag);
        dest.writeString(this.workNum);
        dest.writeString(this.oldNum);
        dest.writeString(this.fanswer);
        dest.writeInt(this.questType);
    }

    /**
     * Leaves ints at 0 and strings null, so with rightTag 0 a fresh instance reads as not right.
     */
    public Question() {
    }

    protected Question(Parcel in) {
        this.hwId = in.readInt();
        this.questionID = in.readString();
        this.topic = in.readString();
        this.cAnswer = in.readString();
        this.rightTag = in.readInt();
        this.workNum = in.readString();
        this.oldNum = in.readString();
        this.fanswer = in.readString();
        this.questType = in.readInt();
    }

    /**
     * Parcelable factory; createFromParcel delegates to the protected constructor and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
