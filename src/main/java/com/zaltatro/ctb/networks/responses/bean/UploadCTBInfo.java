/*
 * Holds an integer ctbId and the strings ctbName, retInfo and imgUrl, each through a plain getter
 * and setter.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class UploadCTBInfo {
    private int ctbId;
    private String ctbName;
    private String retInfo;
    /**
     * imgUrl is stored as given, and this class neither parses nor fetches it.
     */
    private String imgUrl;

    public int getCtbId() {
        return ctbId;
    }

    public void setCtbId(int ctbId) {
        this.ctbId = ctbId;
    }

    public String getCtbName() {
        return ctbName;
    }

    public void setCtbName(String ctbName) {
        this.ctbName = ctbName;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
