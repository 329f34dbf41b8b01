/*
 * Holds one internal record and makes it Parcelable and sortable. It ties a question to an
 * internal id, a subject, a question type, a first number and name, an int second number and a
 * creation time. compareTo orders by firstNum and then by secondNum, both ints. The Parcel methods
 * write and read the ten fields in one fixed order, and all other members are plain getters and
 * setters.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class InternalCT implements Parcelable,Comparable<InternalCT>{



    /**
     * id : 9
     * questionId : 9
     * internalId : 9
     * subject : 9
     * questionType : 0
     * firstNum : 0
     * firstName : 0
     * secondNum : 0
     * ctime : 2015-01-01 00:00:00
     * isUpload : 0
     */

    private int id;
    private int questionId;
    private int internalId;
    private int subject;
    private int questionType;
    private int firstNum;
    private String firstName;
    /**
     * Unlike the string secondNum in ExerciseQuestion, this one is an int, so compareTo compares
     * it directly without parsing.
     */
    private int secondNum;
    private String ctime;
    private int isUpload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getInternalId() {
        return internalId;
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(int firstNum) {
        this.firstNum = firstNum;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getSecondNum() {
        return secondNum;
    }

    public void setSecondNum(int secondNum) {
        this.secondNum = secondNum;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    /**
     * This sequence is the format: six ints, a string, an int, a string, an int; the Parcel
     * constructor must mirror it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.questionId);
        dest.writeInt(this.internalId);
        dest.writeInt(this.subject);
        dest.writeInt(this.questionType);
        dest.writeInt(this.firstNum);
        dest.writeString(this.firstName);
        dest.writeInt(this.secondNum);
        dest.writeString(this.ctime);
        dest.writeInt(this.isUpload);
    }

    public InternalCT() {
    }

    /**
     * Reads back in writeToParcel's order; changing a field's type or position here without the
     * same change there shifts all later values.
     */
    protected InternalCT(Parcel in) {
        this.id = in.readInt();
        this.questionId = in.readInt();
        this.internalId = in.readInt();
        this.subject = in.readInt();
        this.questionType = in.readInt();
        this.firstNum = in.readInt();
        this.firstName = in.readString();
        this.secondNum = in.readInt();
        this.ctime = in.readString();
        this.isUpload = in.readInt();
    }

    /**
     * CREATOR rebuilds instances from a Parcel for the Parcelable contract; newArray only
     * allocates a null-filled array.
     */
    public static final Creator<InternalCT> CREATOR = new Creator<InternalCT>() {
        @Override
        public InternalCT createFromParcel(Parcel source) {
            return new InternalCT(source);
        }

        @Override
        public InternalCT[] newArray(int size) {
            return new InternalCT[size];
        }
    };

    /**
     * Example: (firstNum 1, secondNum 5) sorts before (1, 7), and both sort before (2, 0); equal
     * pairs return 0 even when other fields differ.
     */
    @Override
    public int compareTo(@NonNull InternalCT o) {
        try {
            if (this.firstNum < o.firstNum) {
                return -1;
            } else if (this.firstNum == o.firstNum) {
                if (this.secondNum < o.getSecondNum()) {
                    return -1;
                } else if (this.secondNum == o.getSecondNum()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }

        } catch (Exception e) {
        }
        // A null argument throws inside the try, is caught and reaches this return, so the method
        // gives 1 instead of throwing.
        return 1;

    }

    @Override
    public int describeContents() {
        // 0 signals that the flattened form holds no file descriptors.
        return 0;
    }
}
