/*
 * Holds one workbook exercise entry with its page, a first-level number and name, and string
 * second and third numbers, and makes it both Parcelable and sortable. compareTo orders entries by
 * firstNum and then by secondNum, read as a decimal through parseSecondNum. Empty or unparseable
 * secondNum values are placed after usable ones. The Parcel methods write and read the ten fields
 * in one fixed order.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ExerciseQuestion implements Parcelable, Comparable<ExerciseQuestion> {

    /**
     * id : 9
     * workbookId : 9
     * pageNum : 10
     * firstNum : 2
     * firstName : 思考
     * secondNum : 10-1
     * thirdNum :
     * questionsId : 0
     * chapterId : 0
     * isUpload : 0
     */

    private int id;
    private int workbookId;
    private int pageNum;
    private int firstNum;
    private String firstName;
    /**
     * secondNum is a string such as "10-1"; compareTo relies on it converting to a float once
     * dashes become dots.
     */
    private String secondNum;
    private String thirdNum;
    private int questionsId;
    private int chapterId;
    private int isUpload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkbookId() {
        return workbookId;
    }

    public void setWorkbookId(int workbookId) {
        this.workbookId = workbookId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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

    public String getSecondNum() {
        return secondNum;
    }

    public void setSecondNum(String secondNum) {
        this.secondNum = secondNum;
    }

    public String getThirdNum() {
        return thirdNum;
    }

    public void setThirdNum(String thirdNum) {
        this.thirdNum = thirdNum;
    }

    public int getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(int questionsId) {
        this.questionsId = questionsId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }


    /**
     * Lower firstNum comes first, and on a tie secondNum decides. Example: firstNum 2 with "10-1"
     * (10.1) sorts before firstNum 2 with "10-3" (10.3), and any entry with firstNum 1 sorts
     * before both.
     */
    @Override
    public int compareTo(ExerciseQuestion another) {
        try {
            if (this.firstNum < another.firstNum) {
                return -1;
            } else if (this.firstNum == another.firstNum) {

                String secondNum = this.getSecondNum();
                String secondNum1 = another.getSecondNum();
                // TextUtils.isEmpty treats null and "" alike; an empty secondNum sorts after a
                // non-empty one, and two empty ones compare equal.
                if(TextUtils.isEmpty(secondNum)||TextUtils.isEmpty(secondNum1))
                {
                    if (TextUtils.isEmpty(secondNum) && TextUtils.isEmpty(secondNum1)) {
                        return 0;
                    }
                    return TextUtils.isEmpty(secondNum) ? 1 : -1;
                }
                // "10-1" is compared as 10.1
                Float pv = parseSecondNum(secondNum);
                Float pv1 = parseSecondNum(secondNum1);
                // A value that fails to parse sorts after one that parses; if both fail, plain
                // String order is used, so "a" comes before "b".
                if (pv == null || pv1 == null) {
                    if (pv == null && pv1 == null) {
                        return secondNum.compareTo(secondNum1);
                    }
                    return pv == null ? 1 : -1;
                }
                // The digits after the dash are read as a decimal fraction, so "10-2" (10.2) sorts
                // after "10-10" (10.1).
                float v = pv;
                float v1 = pv1;
                if(v<v1)
                {
                    return -1;
                }else if(v==v1)
                {
                    return 0;
                }else {
                    return 1;
                }
            } else {
                return 1;
            }

        } catch (Exception e) {
        }
        // Any exception in the body, such as one from a null argument, is caught and ends here
        // with 1, ranking this entry after the other.
        return 1;

    }

    /**
     * Callers pass only non-empty strings. Every dash is replaced, so "10-1-2" becomes "10.1.2",
     * which Float.parseFloat rejects; in that case this returns null instead of throwing.
     */
    private static Float parseSecondNum(String s) {
        try {
            return Float.parseFloat(s.replace("-", "."));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.workbookId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.firstNum);
        dest.writeString(this.firstName);
        dest.writeString(this.secondNum);
        dest.writeString(this.thirdNum);
        dest.writeInt(this.questionsId);
        dest.writeInt(this.chapterId);
        dest.writeInt(this.isUpload);
    }

    public ExerciseQuestion() {
    }

    /**
     * Reads in the exact order writeToParcel writes: four ints, three strings, three ints.
     */
    protected ExerciseQuestion(Parcel in) {
        this.id = in.readInt();
        this.workbookId = in.readInt();
        this.pageNum = in.readInt();
        this.firstNum = in.readInt();
        this.firstName = in.readString();
        this.secondNum = in.readString();
        this.thirdNum = in.readString();
        this.questionsId = in.readInt();
        this.chapterId = in.readInt();
        this.isUpload = in.readInt();
    }

    public static final Parcelable.Creator<ExerciseQuestion> CREATOR = new Parcelable.Creator<ExerciseQuestion>() {
        @Override
        public ExerciseQuestion createFromParcel(Parcel source) {
            return new ExerciseQuestion(source);
        }

        @Override
        public ExerciseQuestion[] newArray(int size) {
            return new ExerciseQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
