/*
 * Response carrying a list of TaskDetail items in datas, null until set. The annotation names this
 * class as parser, so what fills it comes from BaseCTBResponse.
 */
package com.zaltatro.ctb.networks.responses;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.responses.bean.TaskDetail;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = GetNowTeacherTaskCNumResponse.class)
public class GetNowTeacherTaskCNumResponse extends BaseCTBResponse {
    private List<TaskDetail> datas;

    public List<TaskDetail> getDatas() {
        return datas;
    }

    public void setDatas(List<TaskDetail> datas) {
        this.datas = datas;
    }
}
