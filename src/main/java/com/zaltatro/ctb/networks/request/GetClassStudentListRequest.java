/*
 * Holds a teacher id, a class id and a token for a request on the ctbApp/getClassStudentList path,
 * with CTBParamsBuilder as the annotated builder. Unset ids read 0 and an unset token reads null.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取班级学生列表
 */
@HttpRequest(host = "", path = "ctbApp/getClassStudentList?", builder = CTBParamsBuilder.class)
public class GetClassStudentListRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int classId;//班级id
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // For teacherId 2 and classId 4, this begins "GetClassStudentListRequest{teacherId=2,
        // classId=4, token=" followed by the quoted token.
        return "GetClassStudentListRequest{" +
                "teacherId=" + teacherId +
                ", classId=" + classId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
