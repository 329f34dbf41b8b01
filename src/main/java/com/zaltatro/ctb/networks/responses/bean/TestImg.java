/*
 * Describes one test image (ids, the stored image path, a full URL and an optional local file
 * path) and passes it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must agree on field order, since values are read back by position only.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestImg implements Parcelable {

    /**
     * id : 30070
     * uploadtestid :2936
     * imgurl : group1/M01/06/DC/fmkxQ1bHuSuAWEfIAABzABfL1a465.jpg
     * realurl : img.example/group1/M01/06/DC/fmkxQ1bHuSuAWEfIAABzABfL1a465.jpg
     */
    private int id;
    private int uploadtestid;
    /**
     * Relative storage path as in the sample; realurl carries the same path with a host in front.
     */
    private String imgurl;
    private String localImgUrl; //新建作业，试题图片，本地的 或者拍照作业 的地址
    private String realurl;
    private int testid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUploadtestid() {
        return uploadtestid;
    }

    public void setUploadtestid(int uploadtestid) {
        this.uploadtestid = uploadtestid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLocalImgUrl() {
        return localImgUrl;
    }

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }

    public String getRealurl() {
        return realurl;
    }

    public void setRealurl(String realurl) {
        this.realurl = realurl;
    }

    public int getTestid() {
        return testid;
    }

    public void setTestid(int testid) {
        this.testid = testid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints, three strings, then testid. Null strings are written as null and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uploadtestid);
        dest.writeString(this.imgurl);
        dest.writeString(this.localImgUrl);
        dest.writeString(this.realurl);
        dest.writeInt(this.testid);
    }

    public TestImg() {
    }

    /**
     * Mirrors writeToParcel's order exactly: id, uploadtestid, imgurl, localImgUrl, realurl,
     * testid.
     */
    protected TestImg(Parcel in) {
        this.id = in.readInt();
        this.uploadtestid = in.readInt();
        this.imgurl = in.readString();
        this.localImgUrl = in.readString();
        this.realurl = in.readString();
        this.testid = in.readInt();
    }

    /**
     * Factory the framework uses to rebuild a TestImg, or an array of them, from a Parcel.
     */
    public static final Creator<TestImg> CREATOR = new Creator<TestImg>() {
        @Override
        public TestImg createFromParcel(Parcel source) {
            return new TestImg(source);
        }

        @Override
        public TestImg[] newArray(int size) {
            return new TestImg[size];
        }
    };
}
