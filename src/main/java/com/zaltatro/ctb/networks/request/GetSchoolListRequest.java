/*
 * Holds an area ID plus segmentation and stype strings for the ctbApp/getSchoolList? request,
 * which fetches school information; each field has a getter and setter.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
*
本接口主要用于获取学校信息
*/
@HttpRequest(builder = CTBParamsBuilder.class, host = "", path = "ctbApp/getSchoolList?")
public class GetSchoolListRequest extends BaseCTBRequest {
    private int    areaID;
    /**
     * segmentation and stype are strings, so an unset value reads null rather than 0.
     */
    private String segmentation;
    private String stype;

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public String getSegmentation() {
        return segmentation;
    }

    public void setSegmentation(String segmentation) {
        this.segmentation = segmentation;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    /**
     * Prints segmentation without quotes but stype in single quotes, then the base class text;
     * areaID 3 with both strings unset gives areaID=3, segmentation=null, stype='null'.
     */
    @Override public String toString() {
        return "GetSchoolListRequest{" +
                "areaID=" + areaID +
                ", segmentation=" + segmentation +
                ", stype='" + stype + '\'' +
                "} " + super.toString();
    }
}
