/*
 * Holds createTime and endTime strings and an integer days, and can be passed through Android
 * Parcels. writeToParcel and the Parcel constructor handle the three fields in one fixed order.
 * CREATOR ties that constructor to the framework so it can rebuild single objects and arrays.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentLevelInfo implements Parcelable {
    private String createTime;
    private String endTime;
    /**
     * days is stored on its own and is not computed from the two time strings here.
     */
    private int days;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is createTime, endTime, days, and the Parcel constructor reads in
        // exactly this order. Adding a field therefore means changing both places together at the
        // same position.
        dest.writeString(this.createTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.days);
    }

    public StudentLevelInfo() {
    }

    protected StudentLevelInfo(Parcel in) {
        this.createTime = in.readString();
        this.endTime = in.readString();
        this.days = in.readInt();
    }

    public static final Creator<StudentLevelInfo> CREATOR = new Creator<StudentLevelInfo>() {
        @Override
        public StudentLevelInfo createFromParcel(Parcel source) {
            return new StudentLevelInfo(source);
        }

        @Override
        public StudentLevelInfo[] newArray(int size) {
            return new StudentLevelInfo[size];
        }
    };
}
