/*
 * Carries one knowledge-point statistics record as plain mutable fields, with a getter and setter
 * per field and no validation. It implements Parcelable so a record can be passed between Android
 * components. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The nested
 * TestCountComparator orders records by getTotal() in either direction, chosen with the ASC and
 * DESC constants.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class KnowledgeAnalysis implements Parcelable {
    /**
     * Direction flags passed to TestCountComparator; it checks only for DESC, so ASC and any other
     * int both give ascending order.
     */
    public static final int ASC = 0;//升序
    public static final int DESC = 1;//降序

    /**
     * id : 1
     * classId : 1
     * teacherId : 1
     * subjectId : 1
     * knowledgId : 1
     * knowledgName : 知识点名称
     * errorNum : 0
     * total : 0
     * caccuracy : 0
     * gaccuracy : 0
     */

    private int id;
    private int classId;
    private int teacherId;
    private int subjectId;
    private String knowledgId;
    private String knowledgName;
    private int errorNum;
    private int total;
    private double caccuracy;
    private double gaccuracy;
    /**
     * This field has no entry in the sample keys above; it is parcelled last, after the two
     * doubles.
     */
    private String ststtime;

    public void setId(int id) {
        this.id = id;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setKnowledgId(String knowledgId) {
        this.knowledgId = knowledgId;
    }

    public void setKnowledgName(String knowledgName) {
        this.knowledgName = knowledgName;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCaccuracy(double caccuracy) {
        this.caccuracy = caccuracy;
    }

    public void setGaccuracy(double gaccuracy) {
        this.gaccuracy = gaccuracy;
    }

    public void setStsttime(String ststtime) {
        this.ststtime = ststtime;
    }

    public int getId() {
        return id;
    }

    public int getClassId() {
        return classId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getKnowledgId() {
        return knowledgId;
    }

    public String getKnowledgName() {
        return knowledgName;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public int getTotal() {
        return total;
    }

    public double getCaccuracy() {
        return caccuracy;
    }

    public double getGaccuracy() {
        return gaccuracy;
    }

    public String getStsttime() {
        return ststtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format, and the Parcel constructor must read the same
        // types in the same sequence. Adding, removing or reordering a field means changing both
        // places together, or every later field is read from the wrong position.
        dest.writeInt(this.id);
        dest.writeInt(this.classId);
        dest.writeInt(this.teacherId);
        dest.writeInt(this.subjectId);
        dest.writeString(this.knowledgId);
        dest.writeString(this.knowledgName);
        dest.writeInt(this.errorNum);
        dest.writeInt(this.total);
        dest.writeDouble(this.caccuracy);
        dest.writeDouble(this.gaccuracy);
        dest.writeString(this.ststtime);
    }

    /**
     * The no-arg constructor leaves ints and doubles at 0 and strings null until setters run.
     */
    public KnowledgeAnalysis() {
    }

    protected KnowledgeAnalysis(Parcel in) {
        this.id = in.readInt();
        this.classId = in.readInt();
        this.teacherId = in.readInt();
        this.subjectId = in.readInt();
        this.knowledgId = in.readString();
        this.knowledgName = in.readString();
        this.errorNum = in.readInt();
        this.total = in.readInt();
        this.caccuracy = in.readDouble();
        this.gaccuracy = in.readDouble();
        this.ststtime = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<KnowledgeAnalysis> CREATOR = new Parcelable.Creator<KnowledgeAnalysis>() {
        @Override
        public KnowledgeAnalysis createFromParcel(Parcel source) {
            return new KnowledgeAnalysis(source);
        }

        @Override
        public KnowledgeAnalysis[] newArray(int size) {
            return new KnowledgeAnalysis[size];
        }
    };

    /**
     * Compares by total count; the field's DESC default is always replaced by the constructor
     * argument.
     */
    public static class TestCountComparator implements Comparator<KnowledgeAnalysis>{
        private int sortType=DESC;
        public TestCountComparator(int sortType) {
            this.sortType=sortType;
        }

        @Override
        public int compare(KnowledgeAnalysis lhs, KnowledgeAnalysis rhs) {
            // Example with totals 3 and 5: under DESC, compare(3, 5) returns 1, so the record with
            // 5 is placed first; under ASC it returns -1 and 3 comes first. Equal totals give 0,
            // which leaves their relative order to the sort.
            if(DESC!=sortType){
                if(lhs.getTotal()>rhs.getTotal()){
                    return 1;
                }else if(lhs.getTotal()==rhs.getTotal()){
                    return 0;
                }else{
                    return -1;
                }
            }else {
                if(lhs.getTotal()>rhs.getTotal()){
                    return -1;
                }else if(lhs.getTotal()==rhs.getTotal()){
                    return 0;
                }else{
                    return 1;
                }
            }
        }
    }
}
