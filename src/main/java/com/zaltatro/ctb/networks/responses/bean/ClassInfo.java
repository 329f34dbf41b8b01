/*
 * Holds one class row with its teacher, class number and name. xUtils annotations map it to the
 * local table "class", and as a Parcelable it can be passed between Android components. The Parcel
 * form writes the three ints and then the string, and the Parcel constructor reads them back in
 * that same order.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "class")
public class ClassInfo implements Parcelable {

    /**
     * _id is the table's primary key column; the other three fields map to columns named after
     * them.
     */
    @Column(isId = true, name = "_id")
    private int _id;
    @Column(name = "teacherId")
    private int teacherId;
    @Column(name = "classID")
    private int classID;
    @Column(name = "className")
    private String className;

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int get_id() {
        return _id;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getClassID() {
        return classID;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._id);
        dest.writeInt(this.teacherId);
        dest.writeInt(this.classID);
        dest.writeString(this.className);
    }

    public ClassInfo() {
    }

    /**
     * Parcel data is positional, so these reads must stay in the order writeToParcel uses; a new
     * field has to be added at the same place in both.
     */
    protected ClassInfo(Parcel in) {
        this._id = in.readInt();
        this.teacherId = in.readInt();
        this.classID = in.readInt();
        this.className = in.readString();
    }

    public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }
}
