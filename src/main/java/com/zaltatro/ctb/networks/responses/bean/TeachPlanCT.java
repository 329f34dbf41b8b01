/*
 * Links a question to a position inside a teaching plan and tracks whether that link has been
 * uploaded, travelling between components as a Parcelable. compareTo sorts entries by firstNum, so
 * questions come out in plan order.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeachPlanCT implements Parcelable, Comparable<TeachPlanCT> {

    /**
     * 结构体的id
     */
    private int teachPlanId;
    /**
     * 排在第几位的题
     */
    private int firstNum;
    /**
     * 题的id
     */
    private int questionId;

    /**
     * 0：未上传到服务器。   1：已上传
     **/
    private int isUpload;

    public TeachPlanCT() {
    }

    public int getTeachPlanId() {
        return teachPlanId;
    }

    public void setTeachPlanId(int teachPlanId) {
        this.teachPlanId = teachPlanId;
    }

    public int getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(int firstNum) {
        this.firstNum = firstNum;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public int compareTo(TeachPlanCT another) {
        // Ascending by firstNum: positions 1, 3, 2 sort to 1, 2, 3. Equal positions compare as 0
        // whatever their questionId.
        if (this.firstNum < another.firstNum) {
            return -1;
        } else if (this.firstNum == another.firstNum) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four ints in a fixed order that the Parcel constructor below reads back, so a new
        // field must be added at the same place in both.
        dest.writeInt(this.teachPlanId);
        dest.writeInt(this.firstNum);
        dest.writeInt(this.questionId);
        dest.writeInt(this.isUpload);
    }

    /**
     * Reads teachPlanId, firstNum, questionId and isUpload in writeToParcel's order.
     */
    protected TeachPlanCT(Parcel in) {
        this.teachPlanId = in.readInt();
        this.firstNum = in.readInt();
        this.questionId = in.readInt();
        this.isUpload = in.readInt();
    }

    /**
     * Lets the framework recreate single entries and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<TeachPlanCT> CREATOR = new Parcelable.Creator<TeachPlanCT>() {
        @Override
        public TeachPlanCT createFromParcel(Parcel source) {
            return new TeachPlanCT(source);
        }

        @Override
        public TeachPlanCT[] newArray(int size) {
            return new TeachPlanCT[size];
        }
    };
}
