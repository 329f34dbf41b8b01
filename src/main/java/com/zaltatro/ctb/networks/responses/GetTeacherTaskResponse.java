/*
 * Carries the task list in datas. The annotation registers this class as its own xUtils response
 * parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TeacherTask;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 获取任务列表的响应体
 */
@HttpResponse(parser = GetTeacherTaskResponse.class)
public class GetTeacherTaskResponse extends BaseCTBResponse {
    /**
     * This field stays null until it is assigned, so callers should check it before iterating.
     */
    private List<TeacherTask> datas;

    public List<TeacherTask> getDatas() {
        return datas;
    }

    public void setDatas(List<TeacherTask> datas) {
        this.datas = datas;
    }
}
