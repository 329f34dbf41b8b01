/*
 * Describes one poster lookup against the ctbApp/getPoster? path, which the xUtils HttpRequest
 * annotation pairs with CTBParamsBuilder, and each instance holds four values set through its
 * setters. Unlike most requests in this package it declares no token field of its own.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取海报
 */
@HttpRequest(host = "", path = "ctbApp/getPoster?", builder = CTBParamsBuilder.class)
public class GetPosterRequest extends BaseCTBRequest {

    /**
     * Kept as a String here, while GetSchoolInfoRequest holds schoolId as an int.
     */
    private String schoolId;
    private int posterPos;
    private int terminalType;
    private String appCode;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getPosterPos() {
        return posterPos;
    }

    public void setPosterPos(int posterPos) {
        this.posterPos = posterPos;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    @Override
    public String toString() {
        // Unset strings print as null and unset ints as 0, so setting only schoolId "7" gives
        // schoolId='7', posterPos=0, terminalType=0, appCode='null', then the base class text.
        return "GetPosterRequest{" +
                "schoolId='" + schoolId + '\'' +
                ", posterPos=" + posterPos +
                ", terminalType=" + terminalType +
                ", appCode='" + appCode + '\'' +
                "} " + super.toString();
    }
}
