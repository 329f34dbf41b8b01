/*
 * Holds a list of TaskDetail in datas beside the BaseCTBResponse members, and this class is named
 * as its own parser.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TaskDetail;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/***
 * 综合作业某科目下的所有作业
 */
@HttpResponse(parser = GetAllSubjectTaskResponse.class)
public class GetAllSubjectTaskResponse extends BaseCTBResponse {
    /**
     * This field is null until it is set; the setter stores the given list reference without
     * copying it.
     */
    private List<TaskDetail> datas;

    public List<TaskDetail> getDatas() {
        return datas;
    }

    public void setDatas(List<TaskDetail> datas) {
        this.datas = datas;
    }
}
