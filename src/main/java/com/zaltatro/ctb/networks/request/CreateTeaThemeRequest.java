/*
 * Sends a teacher id and a theme name to ctbApp/createTeaTheme. It declares no token field of its
 * own.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 创建教师主题
 */
@HttpRequest(host = "", path = "ctbApp/createTeaTheme?", builder = CTBParamsBuilder.class)
public class CreateTeaThemeRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private String name;//主题名称

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * With nothing set, the output begins CreateTeaThemeRequest{teacherId=0, name='null'}.
     */
    @Override
    public String toString() {
        return "CreateTeaThemeRequest{" +
                "teacherId=" + teacherId +
                ", name='" + name + '\'' +
                "} " + super.toString();
    }
}
