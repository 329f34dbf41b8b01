/*
 * Carries the same teacher, class and homework ids and token as the questions-error request, but
 * the annotation binds it to ctbApp/getHomeworkStudentErrorList, again with CTBParamsBuilder as
 * parameter builder. Values go in through plain setters and come back unchanged through the
 * getters.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 根据作业id获取作业出错学生列表接口
 */
@HttpRequest(host = "", path = "ctbApp/getHomeworkStudentErrorList?", builder = CTBParamsBuilder.class)
public class GetHomeworkStudentErrorListRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int classId;//班级id
    private int homeworkId;//布置作业id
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
     * Stored as passed with no range check, so a 0 or negative id is kept as it is.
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
        // Ints print bare and the token in single quotes, so a token of abc shows as token='abc'.
        // The base class's text follows after "} ".
        return "GetHomeworkStudentErrorListRequest{" +
                "teacherId=" + teacherId +
                ", classId=" + classId +
                ", homeworkId=" + homeworkId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
