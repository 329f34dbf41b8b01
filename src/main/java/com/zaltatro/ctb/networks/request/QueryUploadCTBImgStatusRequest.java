/*
 * Packs the identifiers for the ctbApp/queryUploadCTBImgStatus? endpoint into one object, with the
 * xUtils @HttpRequest annotation binding it to that path and to CTBParamsBuilder. Six int fields
 * describe the user, the student and the source, and a String token travels with them. The setters
 * store values as given.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 查询上传错题推送消息状态列表
 */
@HttpRequest(host = "", path = "ctbApp/queryUploadCTBImgStatus?", builder = CTBParamsBuilder.class)
public class QueryUploadCTBImgStatusRequest extends BaseCTBRequest {

    /**
     * userType and sourceType are raw ints with no constants or range check in this class, so any
     * value is accepted, including the default 0.
     */
    private int userType;//用户类型
    private int userId;//用户id
    private int studentId;//学生id
    private int sourceType;//试卷类型
    private int sourceId;//试卷id
    private int pageNum;//当日该试卷下标
    private String token;//令牌

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Int fields appear bare and only token is quoted. An unset token shows as token='null',
        // and the parent's toString follows.
        return "QueryUploadCTBImgStatusRequest{" +
                "userType=" + userType +
                ", userId=" + userId +
                ", studentId=" + studentId +
                ", sourceType=" + sourceType +
                ", sourceId=" + sourceId +
                ", pageNum=" + pageNum +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
