/*
 * Holds teacher, class and homework ids and a token for the xUtils request bound to
 * ctbApp/getNotDoHomeworkStuList, with CTBParamsBuilder named as its builder. It has the same
 * fields as the homework error-list requests, and only the annotation path sets it apart.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取作业未做人数接口
 */
@HttpRequest(host = "", path = "ctbApp/getNotDoHomeworkStuList?", builder = CTBParamsBuilder.class)
public class GetNotDoHomeworkStuListRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int classId;//班级id
    private int homeworkId;//作业id
    private String token;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    /**
     * Kept as given; a 0 or negative homework id is not rejected.
     */
    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Example: teacherId 1, classId 2, homeworkId 3 and token x print
        // GetNotDoHomeworkStuListRequest{teacherId=1, classId=2, homeworkId=3, token='x'}, then
        // the base text.
        return "GetNotDoHomeworkStuListRequest{" +
                "teacherId=" + teacherId +
                ", classId=" + classId +
                ", homeworkId=" + homeworkId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
