/*
 * Carries a single teacher-side homework record in datas. xUtils parses replies into this class
 * because the annotation names the class as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeacherHomeWork;

import org.xutils.http.annotation.HttpResponse;

/**
 * 教师端获取作业响应体
 */
@HttpResponse(parser = GetTeacherHomeWorkResponse.class)
public class GetTeacherHomeWorkResponse extends BaseCTBResponse {
    private TeacherHomeWork datas;

    public TeacherHomeWork getDatas() {
        return datas;
    }

    public void setDatas(TeacherHomeWork datas) {
        this.datas = datas;
    }
}
