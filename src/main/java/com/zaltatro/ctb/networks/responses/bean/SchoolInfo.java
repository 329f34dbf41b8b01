/*
 * Holds one school's id, two names, a logo string and a list of grade numbers. It implements
 * Parcelable so instances can move between Android components. writeToParcel and the protected
 * Parcel constructor, reached through CREATOR, must keep the same field order: id, slname, ssname,
 * slogo, grade.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SchoolInfo implements Parcelable {

    private int id;
    private String slname;
    private String ssname;
    private String slogo;
    private List<Integer> grade;

    /**
     * Takes ssname before slname, the reverse of the field and parcel order; slogo and grade are
     * left null.
     */
    public SchoolInfo(int id, String ssname, String slname){
        this.id = id;
        this.ssname = ssname;
        this.slname = slname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSlname(String slname) {
        this.slname = slname;
    }

    public void setSsname(String ssname) {
        this.ssname = ssname;
    }

    public void setSlogo(String slogo) {
        this.slogo = slogo;
    }

    public int getId() {
        return id;
    }

    public String getSlname() {
        return slname;
    }

    public String getSsname() {
        return ssname;
    }

    public String getSlogo() {
        return slogo;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Integer> getGrade() {
        return grade;
    }

    public void setGrade(List<Integer> grade) {
        this.grade = grade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.slname);
        dest.writeString(this.ssname);
        dest.writeString(this.slogo);
        dest.writeList(this.grade);
    }

    public SchoolInfo() {
    }

    protected SchoolInfo(Parcel in) {
        this.id = in.readInt();
        this.slname = in.readString();
        this.ssname = in.readString();
        this.slogo = in.readString();
        // The list is allocated before readList fills it, so grade is never null after
        // unparcelling, even if it was null when written.
        this.grade = new ArrayList<Integer>();
        in.readList(this.grade, Integer.class.getClassLoader());
    }

    /**
     * Parcelable factory; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<SchoolInfo> CREATOR = new Creator<SchoolInfo>() {
        @Override
        public SchoolInfo createFromParcel(Parcel source) {
            return new SchoolInfo(source);
        }

        @Override
        public SchoolInfo[] newArray(int size) {
            return new SchoolInfo[size];
        }
    };

    @Override
    public String toString() {
        return "SchoolInfo{" +
                "id=" + id +
                ", slname='" + slname + '\'' +
                ", ssname='" + ssname + '\'' +
                ", slogo='" + slogo + '\'' +
                ", grade=" + grade +
                '}';
    }
}
