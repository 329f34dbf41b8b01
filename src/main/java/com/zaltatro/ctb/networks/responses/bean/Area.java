/*
 * Holds an integer id and a string aname, and can be passed through Android Parcels by writing and
 * reading both fields in one fixed order.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable {
    private int id;
    private String aname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads id first and then aname;
        // swapping the order on either side corrupts both values.
        dest.writeInt(this.id);
        dest.writeString(this.aname);
    }

    public Area() {
    }

    protected Area(Parcel in) {
        this.id = in.readInt();
        this.aname = in.readString();
    }

    /**
     * Lets Android rebuild single Area objects and Area arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
