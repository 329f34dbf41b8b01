/*
 * Image record pairing a remote imgUrl and source fields with a list of local file paths that is
 * set only through its setter.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.ArrayList;

public class CTBImg {
    private String imgUrl;
    private int sourceType;
    /**
     * Spelled all lowercase, unlike testPrintNum in CT, so Gson reads a differently cased key for
     * each bean.
     */
    private String testprintnum;
    private int sourceId;

    // 存放本地图片Path
    private ArrayList<String> localImgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getTestprintnum() {
        return testprintnum;
    }

    public void setTestprintnum(String testprintnum) {
        this.testprintnum = testprintnum;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public ArrayList<String> getLocalImgUrl() {
        return localImgUrl;
    }

    public void setLocalImgUrl(ArrayList<String> localImgUrl) {
        this.localImgUrl = localImgUrl;
    }
}
