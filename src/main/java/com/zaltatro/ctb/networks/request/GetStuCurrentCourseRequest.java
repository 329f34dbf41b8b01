/*
 * Holds a student id, menu id and token for one call to ctbApp/getStuCurrentCourse?. The
 * annotation ties the path to CTBParamsBuilder.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 获取当前课程列表
 */
@HttpRequest(host = "", path = "ctbApp/getStuCurrentCourse?", builder = CTBParamsBuilder.class)
public class GetStuCurrentCourseRequest extends BaseCTBRequest {

    private int studentId;
    /**
     * Left at 0 if never set, since no default is assigned here.
     */
    private int menuId;
    private String token;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetStuCurrentCourseRequest{" +
                "studentId=" + studentId +
                ", menuId=" + menuId +
                ", token='" + token + '\'' +
                "} " + super.toString();
    }
}
