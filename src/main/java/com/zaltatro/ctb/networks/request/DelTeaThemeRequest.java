/*
 * Sends a teacher id and a theme id to ctbApp/delTeaTheme. It pairs with CreateTeaThemeRequest,
 * which takes a name instead of themeId, and neither declares a token.
 */
package com.zaltatro.ctb.networks.request;

import com.zaltatro.ctb.networks.CTBParamsBuilder;
import com.zaltatro.ctb.networks.request.base.BaseCTBRequest;

import org.xutils.http.annotation.HttpRequest;

/**
 * 删除教师主题
 */
@HttpRequest(host = "", path = "ctbApp/delTeaTheme?", builder = CTBParamsBuilder.class)
public class DelTeaThemeRequest extends BaseCTBRequest {

    private int teacherId;//老师id
    private int themeId;//主题id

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

    @Override
    public String toString() {
        return "DelTeaThemeRequest{" +
                "teacherId=" + teacherId +
                ", themeId=" + themeId +
                "} " + super.toString();
    }
}
