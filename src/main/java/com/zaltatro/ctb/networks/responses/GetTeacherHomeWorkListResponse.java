/*
 * Carries the teacher-side homework list in datas. The annotation names this same class as its
 * xUtils parser, so xUtils builds it through the parse method it inherits from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeacherHomeWork;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 教师端获取作业列表的响应体
 */
@HttpResponse(parser = GetTeacherHomeWorkListResponse.class)
public class GetTeacherHomeWorkListResponse extends BaseCTBResponse {
    /**
     * This field has no initializer, so it stays null until it is assigned; check it before
     * iterating.
     */
    private List<TeacherHomeWork> datas;

    public List<TeacherHomeWork> getDatas() {
        return datas;
    }

    public void setDatas(List<TeacherHomeWork> datas) {
        this.datas = datas;
    }
}
