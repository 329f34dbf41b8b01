/*
 * Bundles user type, user id, student id, question id and a token for a request on the
 * ctbApp/getCTBImg path, with CTBParamsBuilder named as its builder. All four ids are ints, so any
 * left unset read as 0 rather than null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 差题图片详情
 */
@HttpRequest(host = "", path = "ctbApp/getCTBImg?", builder = CTBParamsBuilder.class)
public class GetCTBImgRequest extends BaseCTBRequest {

    private int userType;//用户类型
    private int userId;//用户id
    private int studentId;//学生id
    private int questionId;//作业习题id
    private String token;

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

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // For userType 1, userId 20, studentId 30, questionId 40 and no token, this begins
        // "GetCTBImgRequest{userType=1, userId=20, studentId=30, questionId=40, token='null'} "
        // and is followed by the base class's text.
        return "GetCTBImgRequest{" +
                "userType=" + userType +
                ", userId=" + userId +
                ", studentId=" + studentId +
                ", questionId=" + questionId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
