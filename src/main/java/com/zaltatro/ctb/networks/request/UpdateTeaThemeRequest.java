/*
 * Sends a theme change to path ctbApp/updateTeaTheme with the teacher id, the theme id and a name.
 * Unlike most sibling requests it has no token field, and CTBParamsBuilder from the annotation
 * builds the request.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改教师主题
 */
@HttpRequest(host = "", path = "ctbApp/updateTeaTheme?", builder = CTBParamsBuilder.class)
public class UpdateTeaThemeRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int themeId;//主题id
    /**
     * No null or empty check; an unset name prints as null.
     */
    private String name;//主题名称

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The fields are followed by the base class's text.
        return "UpdateTeaThemeRequest{" +
                "teacherId=" + teacherId +
                ", themeId=" + themeId +
                ", name='" + name + '\'' +
                "} " + super.toString();
    }
}
